/*
 * Models a paged response of readings and turns each entry into a Reading entity. Type and lang
 * pass through unchanged.
 */
package readings.list.dto

import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType

data class ReadingListResponse(
    val meta: Meta,
    val dailyReadings: List<ReadingResponse>,
) {
    /**
     * Paging details sent with the list; this code never checks them against the list's size.
     */
    data class Meta(
        val sort: String,
        val limit: Int,
        val offset: Int,
        val total: Int
    )

    data class ReadingResponse(
        val id: String,
        val title: String,
        val author: String,
        val type: ReadingType,
        val year: Int,
        val lang: Reading.Lang,
        val cover: Cover?,
        val lastModified: Long
    ) {
        data class Cover(
            val id: String,
            val url: String
        )

        /**
         * Keeps only the cover URL and drops its id; a missing cover gives a null coverUrl.
         */
        fun toReading() = Reading(
            id = id,
            title = title,
            author = author,
            type = type,
            year = year,
            lang = lang,
            coverUrl = cover?.url,
            lastModified = lastModified
        )
    }
}
