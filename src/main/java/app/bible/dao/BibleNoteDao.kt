package app.bible.dao

import app.bible.entity.BibleNote

/**
 * Each method is a suspend function (on the JVM it takes a Continuation and returns Object). The
 * result arrives through the continuation.
 */
interface BibleNoteDao {

        suspend fun insert(bibleNote: BibleNote)

        suspend fun update(bibleNote: BibleNote)

        suspend fun getById(id: Long): BibleNote

        suspend fun getVersesWithNotesIdList(bookCode: String,
                                             chapterNumber: Int): List<String>

        suspend fun getForChapter(bookCode: String,
                                  chapterNumber: Int): List<BibleNote>

        suspend fun delete(id: Long)

        suspend fun deleteAll()
}
