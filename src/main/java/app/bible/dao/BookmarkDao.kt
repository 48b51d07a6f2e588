/*
 * Suspend access to verse bookmarks, keyed by verse id.
 */
package app.bible.dao

import app.bible.entity.BibleVerseBookmark

interface BookmarkDao {
  suspend fun delete(verseId: String)

  suspend fun deleteAll()

  suspend fun getBookmarkedVersesId(): List<String>

  /**
   * Null when the verse has no bookmark.
   */
  suspend fun getByVerseId(verseId: String): BibleVerseBookmark?

  suspend fun insert(bookmark: BibleVerseBookmark)
}
