package app.study.plan.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink

@Entity(tableName = StudyVerse.TABLE)
data class StudyVerse(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) var id: Long,
    @ColumnInfo(name = COLUMN_PLAN_ID) var planId: String,
    @ColumnInfo(name = COLUMN_BIBLE_LINK) var link: BibleLink,
    @ColumnInfo(name = COLUMN_LAST_REPEAT_AT) var lastRepeatAt: Long? = null,
    @ColumnInfo(name = COLUMN_VERSE_PROGRESS) var verseProgress: Int = ProgressLevel.NO_PROGRESS.value
){
    class ProgressLevel(val value: Int) {
        companion object {
            val NO_PROGRESS = ProgressLevel(0)
            val ONE = ProgressLevel(1)
            val TWO = ProgressLevel(2)
            val THREE = ProgressLevel(3)
            val FOUR = ProgressLevel(4)
            val FIVE = ProgressLevel(5)
        }
    }

    companion object {
        const val TABLE = "study_verse"

        const val COLUMN_ID = "id"
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_BIBLE_LINK = "link"
        const val COLUMN_LAST_REPEAT_AT = "last_repeat_at"
        const val COLUMN_VERSE_PROGRESS = "verse_progress"
    }

    class BibleLinkConverter {
        @TypeConverter
        fun fromBibleLink(value: BibleLink): String {
            // For example, bookCode "GEN", chapter 1 and verse 3 are stored as "GEN:1:3".
            return "${value.bookCode}$COLON${value.chapter}$COLON${value.verse}"
        }

        @TypeConverter
        fun toBibleLink(value: String): BibleLink {
            val split = value.split(COLON)
            // The text needs at least three parts. A missing part throws
            // IndexOutOfBoundsException, and a non-numeric chapter or verse throws
            // NumberFormatException.
            return BibleLink(bookCode = split[0], chapter = split[1].toInt(), verse = split[2].toInt())
        }

        companion object {
            const val COLON = ":"
        }
    }
}
