/*
 * Represents one reading both as a Room row in the readings table and as a Parcelable that can be
 * passed between Android components. For storage, Room writes the type column through
 * ReadingTypeConverter as an integer and the lang column through LangConverter as the enum name.
 * For parcels, both enums travel by name and are rebuilt with valueOf. Parcels are read by
 * position, so writeToParcel and ReadingCreator.createFromParcel must keep the same field order.
 */
package ralleno.esd.ssplus.components.readings.repo.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters

@Entity(tableName = Reading.TABLE)
data class Reading(
        @PrimaryKey @ColumnInfo(name = COLUMN_ID)
        var id: String,
        @ColumnInfo(name = COLUMN_TITLE)
        var title: String,
        @ColumnInfo(name = COLUMN_AUTHOR)
        var author: String,
        @ColumnInfo(name = COLUMN_TYPE)
        @TypeConverters(Reading.ReadingTypeConverter::class)
        var type: ReadingType,
        @ColumnInfo(name = COLUMN_YEAR)
        var year: Int,
        @ColumnInfo(name = COLUMN_LANG)
        @TypeConverters(Reading.LangConverter::class)
        var lang: Lang,
        @ColumnInfo(name = COLUMN_COVER_URL)
        var coverUrl: String?,
        @ColumnInfo(name = COLUMN_LAST_MODIFIED)
        var lastModified: Long) : Parcelable {
    companion object {
        const val TABLE = "readings"
        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_AUTHOR = "author"
        const val COLUMN_TYPE = "type"
        const val COLUMN_LANG = "lang"
        const val COLUMN_YEAR = "year"
        const val COLUMN_COVER_URL = "cover_url"
        const val COLUMN_LAST_MODIFIED = "last_modified"

        @JvmField
        val CREATOR: Parcelable.Creator<Reading> = ReadingCreator()

        private class ReadingCreator : Parcelable.Creator<Reading> {
            override fun createFromParcel(parcel: Parcel): Reading {
                // The reads follow the write order exactly: id, title, author, type, year, lang,
                // coverUrl, lastModified. valueOf throws if a parceled enum name no longer exists.
                return Reading(parcel.readString(), parcel.readString(), parcel.readString(), ReadingType.valueOf(parcel.readString()), parcel.readInt(), Lang.valueOf(parcel.readString()), parcel.readString(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<Reading?> = arrayOfNulls(size)
        }
    }

    enum class Lang {
        UK, RU
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(title)
            writeString(author)
            writeString(type.name)
            writeInt(year)
            writeString(lang.name)
            writeString(coverUrl)
            writeLong(lastModified)
        }
    }

    // Stores a ReadingType as its ordinal
    class ReadingTypeConverter {
        @TypeConverter
        fun fromType(value: ReadingType): Int {
            return value.ordinal
        }

        /**
         * The mapping is written out for 0 to 3 rather than looked up by ordinal, so a round trip
         * only works while ReadingType declares MORNING, EVENING, YOUTH, KIDS in that order. A new
         * constant needs a new branch here, and a stored 4 throws IllegalArgumentException.
         */
        @TypeConverter
        fun toType(value: Int): ReadingType {
            return when (value) {
                0 -> ReadingType.MORNING
                1 -> ReadingType.EVENING
                2 -> ReadingType.YOUTH
                3 -> ReadingType.KIDS
                else -> throw IllegalArgumentException("Value '$value' is not acceptable for Reading.Type")
            }
        }
    }

    /**
     * Stores a Lang as its name, so RU becomes "RU". toLang uses valueOf, so renaming a constant
     * makes existing rows with the old name throw on read.
     */
    class LangConverter {
        @TypeConverter
        fun fromLang(value: Lang): String {
            return value.toString()
        }

        @TypeConverter
        fun toLang(value: String): Lang {
            return Lang.valueOf(value)
        }
    }
}
