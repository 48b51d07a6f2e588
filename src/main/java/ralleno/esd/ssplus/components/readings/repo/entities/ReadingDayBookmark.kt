/*
 * Records a bookmark on one reading day, as a Room row in reading_day_bookmark and as a Parcelable
 * that writes id before dayId.
 */
package ralleno.esd.ssplus.components.readings.repo.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0L so a bookmark can be built from a dayId alone. With autoGenerate, Room treats
 * 0 as unset and assigns a new row id on insert. dayId has no unique index, so the same day can be
 * bookmarked more than once.
 */
@Entity(tableName = ReadingDayBookmark.TABLE_NAME)
data class ReadingDayBookmark(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    var id: Long = 0L,
    @ColumnInfo(name = COLUMN_DAY_ID)
    var dayId: String) : Parcelable {
    companion object {
        const val TABLE_NAME = "reading_day_bookmark"
        const val COLUMN_ID = "id"
        const val COLUMN_DAY_ID = "day_id"

        @JvmField
        val CREATOR: Parcelable.Creator<ReadingDayBookmark> = ReadingDayBookmarkCreator()

        private class ReadingDayBookmarkCreator : Parcelable.Creator<ReadingDayBookmark> {
            override fun createFromParcel(parcel: Parcel): ReadingDayBookmark {
                return ReadingDayBookmark(parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ReadingDayBookmark?> = arrayOfNulls(size)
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
