/*
 * Suspend access to BibleHighlight rows, read per chapter, id or verse id; writes take lists.
 */
package app.bible.dao

import app.bible.entity.BibleHighlight

interface VerseNoteDao {
  suspend fun getAll(): List<BibleHighlight>

  suspend fun getForChapter(bookId: String, chapterId: Int): List<BibleHighlight>

  /**
   * getById and getByVerseId yield null when no row matches.
   */
  suspend fun getById(id: Long): BibleHighlight?

  suspend fun getByVerseId(verseId: String): BibleHighlight?

  suspend fun insertList(notes: List<BibleHighlight>)

  suspend fun updateList(notes: List<BibleHighlight>)

  suspend fun delete(id: Long)

  suspend fun deleteList(ids: List<String>)

  suspend fun deleteAll()
}
