/*
 * Records a completed day by its string dayId, with a numeric id that defaults to 0, and carries
 * it through Parcels. The table and column names sit in the companion.
 */
package ralleno.esd.ssplus.components.sschool.repo.entities

import android.os.Parcel
import android.os.Parcelable

data class SSDayCompleted(
    var id: Long = 0L,
    var dayId: String
) : Parcelable {

    companion object {
        const val COLUMN_ID = "id"
        const val COLUMN_DAY_ID = "day_id"

        const val TABLE_NAME = "ss_progress"

        @JvmField
        val CREATOR: Parcelable.Creator<SSDayCompleted> = SSDayCompletedCreator()

        private class SSDayCompletedCreator : Parcelable.Creator<SSDayCompleted> {
            // Reads the long before the string, matching writeToParcel; a null dayId in the parcel
            // makes !! throw.
            override fun createFromParcel(source: Parcel): SSDayCompleted {
                return SSDayCompleted(
                    id = source.readLong(),
                    dayId = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SSDayCompleted?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(dayId)
    }
}
