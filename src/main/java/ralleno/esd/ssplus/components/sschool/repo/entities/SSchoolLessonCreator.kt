/*
 * Rebuilds an SSchoolLesson by reading six strings in writeToParcel's order; a null in any
 * position except the fourth (coverUrl) throws at the !! check.
 */
package ralleno.esd.ssplus.components.sschool.repo.entities

import android.os.Parcel
import android.os.Parcelable

class SSchoolLessonCreator : Parcelable.Creator<SSchoolLesson> {
    override fun createFromParcel(parcel: Parcel) = SSchoolLesson(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun newArray(size: Int): Array<SSchoolLesson?> = arrayOfNulls(size)
}
