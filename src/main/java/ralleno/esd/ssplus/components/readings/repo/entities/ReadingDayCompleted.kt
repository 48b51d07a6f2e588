/*
 * Marks one reading day as completed, as a row in the reading_progress table and as a Parcelable
 * that writes id before dayId.
 */
package ralleno.esd.ssplus.components.readings.repo.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0L, so Room assigns the row id on insert. No unique index is declared on dayId,
 * so inserting the same day twice creates two rows.
 */
@Entity(tableName = ReadingDayCompleted.TABLE_NAME)
data class ReadingDayCompleted(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Long = 0L,
    @ColumnInfo(name = COLUMN_DAY_ID)
    var dayId: String) : Parcelable {
    companion object {
        const val TABLE_NAME = "reading_progress"
        const val COLUMN_ID = "id"
        const val COLUMN_DAY_ID = "day_id"

        @JvmField
        val CREATOR: Parcelable.Creator<ReadingDayCompleted> = ReadingDayCompletedCreator()

        private class ReadingDayCompletedCreator : Parcelable.Creator<ReadingDayCompleted> {
            override fun createFromParcel(parcel: Parcel): ReadingDayCompleted {
                return ReadingDayCompleted(parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ReadingDayCompleted?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(dayId)
        }
    }
}
