package app.bible.dao

import ralleno.esd.ssplus.components.bible.repo.entities.Verse

/**
 * Verses are addressed by version id, book code, chapter number and verse number. Writes take
 * whole lists. Declared with suspend functions, which is the shape VerseDaoImpl implements and
 * the Kotlin callers use.
 */
interface VerseDao {

    suspend fun insert(verseList: List<Verse>)

    suspend fun delete(verses: List<Verse>)

    suspend fun update(verses: List<Verse>)

    suspend fun get(versionId: String, bookCode: String, chapterNumber: Int, verseNumber: Int): Verse?

    suspend fun getVerseListById(idList: List<String>): List<Verse>

    suspend fun getList(versionId: String, bookCode: String, chapterNumber: Int): List<Verse>

    suspend fun getVerseById(verseId: String): Verse?

    suspend fun getVersesNum(versionId: String, bookCode: String, chapterNumber: Int): Int?

    suspend fun getVersesIdByBibleLink(bookCode: String, chapterNumber: Int, verseNumber: Int): List<String>

    suspend fun getRangeInChapter(
        versionId: String,
        bookCode: String,
        chapterNumber: Int,
        verseStart: Int,
        verseEnd: Int
    ): List<Verse>
}
