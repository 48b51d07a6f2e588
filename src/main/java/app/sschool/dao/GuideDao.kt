package app.sschool.dao

import ralleno.esd.ssplus.components.sschool.repo.entities.Guide

/**
 * Guides, looked up or deleted by their id. Declared with suspend functions, which is the shape
 * GuideDaoImpl implements and the Kotlin callers use.
 */
interface GuideDao {

    suspend fun getAll(): List<Guide>

    suspend fun get(id: String): Guide?

    suspend fun insertList(guides: List<Guide>)

    suspend fun delete(id: String)
}
