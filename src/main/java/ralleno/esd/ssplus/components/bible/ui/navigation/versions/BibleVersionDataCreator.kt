/*
 * Rebuilds BibleVersionData from a Parcel by reading two strings, two int flags and the progress
 * int, in the order writeToParcel wrote them.
 */
package ralleno.esd.ssplus.components.bible.ui.navigation.versions

import android.os.Parcel
import android.os.Parcelable

class BibleVersionDataCreator : Parcelable.Creator<BibleVersionData> {
    override fun createFromParcel(`in`: Parcel) = BibleVersionData(
        `in`.readString()!!,
        `in`.readString()!!,
        `in`.readInt() != 0,
        `in`.readInt() != 0,
        `in`.readInt())

    override fun newArray(size: Int): Array<BibleVersionData?> {
        return arrayOfNulls(size)
    }
}
