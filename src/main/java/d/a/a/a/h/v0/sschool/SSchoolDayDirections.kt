/*
 * Builds the NavDirections objects for three actions: a global jump to the feed, a move to the day
 * list carrying a lesson, and opening the add-note screen with a text selection and the parent
 * day's NavigatedFrom. The companion factories are the entry points. Each returned object names
 * its action through getActionId and packs its fields into a Bundle through getArguments, under
 * fixed string keys that the receiving side must read by the same names.
 */
package d.a.a.a.h.v0.sschool

import android.os.Bundle
import android.os.Parcelable

import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson
import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection
import ralleno.esd.ssplus.core.navigation.NavigatedFrom

import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections

import java.io.Serializable

class SSchoolDayDirections private constructor() {

    companion object {
        /**
         * Carries no arguments, so ActionOnlyNavDirections supplies an empty argument Bundle.
         */
        fun globalToFeedAction(): NavDirections = ActionOnlyNavDirections(R.id.globalToFeedAction)

        fun sSchoolDayToDayListAction(lesson: SSchoolLesson): NavDirections = SSchoolDayToDayListAction(lesson)

        fun toSSchoolAddNoteFragment(
            selection: TextSelection,
            parentDayNavigatedFrom: NavigatedFrom
        ): NavDirections = ToSSchoolAddNoteFragment(selection, parentDayNavigatedFrom)
    }

    /**
     * Sends lesson under the key "lesson" with the sSchoolDayToDayListAction id.
     */
    data class SSchoolDayToDayListAction(val lesson: SSchoolLesson) : NavDirections {
        override fun getActionId(): Int = R.id.sSchoolDayToDayListAction

        /**
         * Chooses the storage form at run time from the interfaces SSchoolLesson's class
         * implements, trying Parcelable before Serializable. A class with neither makes every call
         * throw UnsupportedOperationException.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SSchoolLesson::class.java)) {
                    result.putParcelable("lesson", this.lesson as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SSchoolLesson::class.java)) {
                    result.putSerializable("lesson", this.lesson as Serializable)
                } else {
                    throw UnsupportedOperationException(SSchoolLesson::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Arguments for the add-note action, stored under "selection" and "parentDayNavigatedFrom".
     */
    data class ToSSchoolAddNoteFragment(
        val selection: TextSelection,
        val parentDayNavigatedFrom: NavigatedFrom
    ) : NavDirections {

        override fun getActionId(): Int = R.id.toSSchoolAddNoteFragment

        /**
         * Stores each field by the same Parcelable-then-Serializable check, one type at a time. If
         * either type implements neither interface, the call throws and no Bundle is returned.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TextSelection::class.java)) {
                    result.putParcelable("selection", this.selection as Parcelable)
                }
                else if (Serializable::class.java.isAssignableFrom(TextSelection::class.java)) {
                    result.putSerializable("selection", this.selection as Serializable) }
                else {
                    throw UnsupportedOperationException(TextSelection::class.java.name + " must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                    result.putParcelable("parentDayNavigatedFrom", this.parentDayNavigatedFrom as Parcelable)
                }
                else if (Serializable::class.java.isAssignableFrom(NavigatedFrom::class.java)) {
                    result.putSerializable("parentDayNavigatedFrom", this.parentDayNavigatedFrom) }
                else {
                    throw UnsupportedOperationException(NavigatedFrom::class.java.name + " must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
