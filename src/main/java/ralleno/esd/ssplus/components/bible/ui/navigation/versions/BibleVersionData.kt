/*
 * Carries one Bible version's title, code and load state across a Parcel. BibleVersionDataCreator
 * must read the fields in the same order as writeToParcel writes them.
 */
package ralleno.esd.ssplus.components.bible.ui.navigation.versions

import android.os.Parcel
import android.os.Parcelable

data class BibleVersionData(val title: String, val code: String, var isLoaded: Boolean, var isLoading: Boolean, var progress: Int) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(code)
        // Booleans are written as 1 or 0, and the creator treats any nonzero int as true.
        out.writeInt(if (isLoaded) 1 else 0)
        out.writeInt(if (isLoading) 1 else 0)
        out.writeInt(progress)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BibleVersionData> = BibleVersionDataCreator()
    }
}
