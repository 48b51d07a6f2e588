/*
 * Turns a Bible verse, reading day or SSchoolDay into one uniform record of id, title and
 * BookmarkType through companion factories.
 */
package app.learning.progress

import ralleno.esd.ssplus.components.bible.repo.entities.Verse
import ralleno.esd.ssplus.components.profile.repo.model.BookmarkType
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay

data class UserProgressItem(
    val id: String,
    val title: String,
    val type: BookmarkType
) {
    companion object {
        /**
         * The title joins book name, chapter and verse, so chapterNumber 3 and number 16 give
         * "<bookName> 3:16".
         */
        fun fromBibleVerse(verse: Verse, bookName: String): UserProgressItem = UserProgressItem(
            verse.id,
            "$bookName ${verse.chapterNumber}:${verse.number}",
            BookmarkType.VERSES
        )

        /**
         * Only MORNING maps to MORNING_READINGS, and every other ReadingType becomes
         * EVENING_READINGS.
         */
        fun fromReadingDay(data: ReadingDay, readingType: ReadingType) = UserProgressItem(
            data.id,
            data.title,
            if (readingType == ReadingType.MORNING) BookmarkType.MORNING_READINGS else BookmarkType.EVENING_READINGS
        )

        fun fromSSchoolDay(data: SSchoolDay) = UserProgressItem(data.id, data.title, BookmarkType.SSCHOOL)
    }
}
