package app.annotation

import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection

/**
 * A note on a text selection of a Sabbath-School day, stored in ss_note. id 0 lets the database
 * assign the next id; createdAt is kept in the date column.
 */
data class Note(
    val id: Long = 0L,
    val createdAt: Long,
    val noteText: String?,
    val textSelection: TextSelection
)
