package app.sschool.dao

import app.annotation.Highlight

/**
 * Highlights keyed by their text selection. All methods except insert are suspend functions (the
 * shape SSchoolHighlightDaoImpl implements and the Kotlin callers use).
 */
interface SSchoolHighlightDao {
    fun insert(highlight: Highlight)

    suspend fun update(highlight: Highlight)

    suspend fun delete(selectionId: String)

    suspend fun get(selectionId: String): Highlight?

    suspend fun getAll(): List<Highlight>

    suspend fun deleteAll()

    suspend fun getByDayId(id: String): List<Highlight>
}
