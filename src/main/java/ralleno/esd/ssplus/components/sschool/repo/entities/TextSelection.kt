/*
 * Records a span of selected text, located by a start index and a length, together with the day it
 * belongs to. TextSelectionCreator carries it through a Parcel. The constants name the storage
 * columns for these fields.
 */
package ralleno.esd.ssplus.components.sschool.repo.entities

import android.os.Parcel
import android.os.Parcelable

data class TextSelection(
    val selectionId: String,
    val text: String,
    var index: Int,
    var length: Int,
    var dayId: String,
) : Parcelable {

    /**
     * The write order must match the reads in TextSelectionCreator: two strings, two ints, then a
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(selectionId)
            writeString(text)
            writeInt(index)
            writeInt(length)
            writeString(dayId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextSelection> = TextSelectionCreator()


        const val SELECTION_ID = "selection_id"
        const val COLUMN_SELECTED_TEXT = "selected_text"
        const val COLUMN_INDEX = "selected_text_index"
        const val COLUMN_LENGTH = "selected_text_length"
        const val COLUMN_DAY_ID = "day_id"
    }
}
