/*
 * Suspend access to a version's books; writes take whole lists.
 */
package app.bible.dao

import ralleno.esd.ssplus.components.bible.repo.entities.Book

interface BookDao {

    suspend fun getListByVersionId(versionId: String): List<Book>

    /**
     * Null when no book matches both the version id and the code.
     */
    suspend fun get(versionId: String, code: String): Book?

    suspend fun insert(books: List<Book>)

    suspend fun update(books: List<Book>)

    suspend fun delete(books: List<Book>)
}
