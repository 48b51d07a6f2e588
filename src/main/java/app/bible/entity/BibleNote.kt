/*
 * Holds a text note on a verse, with a BibleLink, plus table and column name constants.
 */
package app.bible.entity

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink

/**
 * id defaults to 0 when the caller gives none.
 */
data class BibleNote(
    var id: Long = 0,
    var link: BibleLink,
    var verseId: String,
    var note: String
) {
    companion object {
        const val TABLE_NAME = "bible_notes"

        const val COLUMN_ID = "id"
        const val COLUMN_NOTE = "note"
        const val COLUMN_VERSE_ID = "verse_id"
    }
}
