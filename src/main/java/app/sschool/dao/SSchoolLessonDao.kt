package app.sschool.dao

import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson

/**
 * Lessons, looked up or deleted by their own id or by a guide id. Declared with suspend
 * functions, which is the shape SSchoolLessonDaoImpl implements and the Kotlin callers use.
 */
interface SSchoolLessonDao {

    suspend fun getAll(): List<SSchoolLesson>

    suspend fun insertList(lessons: List<SSchoolLesson>)

    suspend fun get(id: String): SSchoolLesson

    suspend fun getByGuideId(id: String): List<SSchoolLesson>

    suspend fun deleteAll()

    suspend fun deleteByGuideId(id: String)

    suspend fun deleteById(id: String)
}
