package app.sschool.dao

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayCompleted

/**
 * Completed-day progress records; get and areCompleted are suspend functions (the shape
 * SSDayCompletedDaoImpl implements and the Kotlin callers use), the others block.
 */
interface SSDayCompletedDao {

    fun insert(dayCompleted: SSDayCompleted)

    suspend fun get(id: String): SSDayCompleted?

    fun delete(id: String)

    fun deleteAllProgress()

    suspend fun areCompleted(ids: List<String>): List<String>
}
