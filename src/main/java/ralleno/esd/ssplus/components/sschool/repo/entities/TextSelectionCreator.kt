/*
 * Rebuilds a TextSelection by reading values in writeToParcel's order; a null in any of the three
 * string positions throws at the !! check.
 */
package ralleno.esd.ssplus.components.sschool.repo.entities

import android.os.Parcel
import android.os.Parcelable

class TextSelectionCreator : Parcelable.Creator<TextSelection> {
    override fun createFromParcel(parcel: Parcel) = TextSelection(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<TextSelection?> = arrayOfNulls(size)
}
