/*
 * Holds a user's saved learning data as a Gson-mapped record, with each list field bound to a
 * snake_case JSON key.
 */
package app.learning.progress

import app.annotation.Highlight
import app.annotation.Note
import app.bible.entity.BibleHighlight
import com.google.gson.annotations.SerializedName

data class Learning(
    @SerializedName("bible_bookmarks") val bibleBookmarks: List<String>?,
    @SerializedName("bible_highlights") val bibleHighlights: List<BibleHighlight>?,
    @SerializedName("s_school_bookmarks") val sSchoolBookmarks: List<String>?,
    @SerializedName("s_school_notes") val sSchoolNotes: List<Note>?,
    @SerializedName("s_school_highlights") val sSchoolHighlights: List<Highlight>?,
    @SerializedName("readings_bookmarks") val readingsBookmarks: List<String>?
) {
    companion object {
        /**
         * EMPTY_ITEM sets every list to empty rather than null, although the fields themselves
         * allow null.
         */
        val EMPTY_ITEM = Learning(listOf(), listOf(), listOf(), listOf(), listOf(), listOf())
    }
}
