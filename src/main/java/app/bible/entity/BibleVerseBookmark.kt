/*
 * Holds a bookmarked verse id with a numeric id, plus table and column name constants.
 */
package app.bible.entity

data class BibleVerseBookmark(
    var id: Long = 0,
    var verseId: String
) {
    companion object {
        const val TABLE_NAME = "bible_verse_bookmark"

        const val COLUMN_ID = "id"
        const val COLUMN_VERSE_ID = "verse_id"
    }
}
