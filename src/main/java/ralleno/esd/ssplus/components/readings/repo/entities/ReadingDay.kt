/*
 * Represents one day of a reading both as a Room row in reading_days and as a Parcelable. The
 * readingId column holds an id as plain text. The entity declares no foreign key, so Room does not
 * check it against the readings table. Every field is a String, so the parcel carries eight
 * strings in constructor order.
 */
package ralleno.esd.ssplus.components.readings.repo.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ReadingDay.TABLE)
data class ReadingDay(
        @PrimaryKey @ColumnInfo(name = COLUMN_ID)
        val id: String,
        @ColumnInfo(name = COLUMN_READING_ID)
        val readingId: String,
        @ColumnInfo(name = COLUMN_TITLE)
        val title: String,
        @ColumnInfo(name = COLUMN_DATE)
        val date: String,
        @ColumnInfo(name = COLUMN_CONTENT)
        val content: String,
        @ColumnInfo(name = COLUMN_AUDIO_URL)
        val audioUrl: String?,
        @ColumnInfo(name = COLUMN_VERSE_TEXT)
        val verseText: String?,
        @ColumnInfo(name = COLUMN_VERSE_ID)
        val verseId: String?) : Parcelable {
    companion object {
        const val TABLE = "reading_days"
        const val COLUMN_ID = "id"
        const val COLUMN_READING_ID = "reading_id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_DATE = "date"
        const val COLUMN_CONTENT = "content"
        const val COLUMN_AUDIO_URL = "audio_url"
        const val COLUMN_VERSE_TEXT = "verse_text"
        const val COLUMN_VERSE_ID = "verse_id"

        @JvmField
        val CREATOR: Parcelable.Creator<ReadingDay> = ReadingDayCreator()

        private class ReadingDayCreator : Parcelable.Creator<ReadingDay> {
            override fun createFromParcel(parcel: Parcel): ReadingDay {
                // The arguments follow the write order in writeToParcel. All eight values are
                // strings, so swapping two reads would not fail; it would silently put values into
                // the wrong fields.
                return ReadingDay(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ReadingDay?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * audioUrl, verseText and verseId may be null. writeString accepts null, and readString
     * returns null back in the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(readingId)
            writeString(title)
            writeString(date)
            writeString(content)
            writeString(audioUrl)
            writeString(verseText)
            writeString(verseId)
        }
    }
}
