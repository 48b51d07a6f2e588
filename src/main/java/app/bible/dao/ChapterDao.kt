/*
 * Suspend access to chapters by version id, book code and number; writes take lists.
 */
package app.bible.dao

import ralleno.esd.ssplus.components.bible.repo.entities.Chapter

interface ChapterDao {

    suspend fun getList(versionId: String, bookCode: String): List<Chapter>

    suspend fun get(versionId: String, bookCode: String, chapter: Int): Chapter?

    suspend fun getChaptersNum(versionId: String, bookCode: String): Int

    /**
     * Any one chapter of the version, or null when it has none.
     */
    suspend fun getAnyChapter(versionId: String): Chapter?

    suspend fun insert(chapters: List<Chapter>)

    suspend fun update(chapters: List<Chapter>)

    suspend fun delete(chapters: List<Chapter>)
}
