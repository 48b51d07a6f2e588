/*
 * Holds a verse highlight: a BibleLink, a verse id and a HighlightingColor, plus table and column
 * name constants.
 */
package app.bible.entity

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor

/**
 * id defaults to 0 when the caller gives none.
 */
data class BibleHighlight(
    var id: Long = 0,
    var link: BibleLink,
    var verseId: String,
    var color: HighlightingColor
) {
    companion object {
        const val TABLE_NAME = "bible_highlights"

        const val COLUMN_ID = "id"
        /**
         * Column named for the highlight, which the class holds as color.
         */
        const val COLUMN_HIGHLIGHT = "highlight"
        const val COLUMN_VERSE_ID = "verse_id"
    }
}
