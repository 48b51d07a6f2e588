/*
 * Models a response listing reading days and turns each entry into a ReadingDay entity, with
 * nested verse and audio objects that may be absent.
 */
package readings.list.dto

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay

/**
 * Declared var, so the whole list can be replaced after construction.
 */
data class ReadingDayListResponse(
    var days: List<ReadingDayResponse>
) {
    data class ReadingDayResponse(
        val id: String,
        val dailyReadingId: String,
        val title: String,
        val date: String,
        val text: String,
        val verse: VerseData?,
        val audio: Audio?
    ) {

        data class Audio(
            val url: String?
        )

        data class VerseData(
            val content: String?,
            val ref: String?
        )

        /**
         * Renames fields as it copies: dailyReadingId becomes readingId, text becomes content,
         * verse ref becomes verseId. A missing verse or audio leaves those entity fields null.
         */
        fun toReadingDay() = ReadingDay(
            id = id,
            readingId = dailyReadingId,
            title = title,
            date = date,
            content = text,
            audioUrl = audio?.url,
            verseText = verse?.content,
            verseId = verse?.ref
        )
    }
}
