package app.sschool.dao

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayWithProgress
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay

/**
 * Days of lessons, declared with suspend functions (the shape SchoolDayDaoImpl implements and the
 * Kotlin callers use). The WithProgress variants pair a day with its progress as
 * SSDayWithProgress, and dates are passed as String.
 */
interface SSchoolDayDao {

    suspend fun getDayListWithProgress(lessonId: String): List<SSDayWithProgress>

    suspend fun insertList(days: List<SSchoolDay>)

    suspend fun get(id: String): SSchoolDay

    suspend fun getNullable(id: String): SSchoolDay?

    suspend fun getAll(): List<SSchoolDay>

    suspend fun getByLessonId(lessonId: String): List<SSchoolDay>

    suspend fun deleteAll()

    suspend fun deleteById(id: String)

    suspend fun deleteByLessonId(lessonId: String)

    suspend fun getByDate(date: String): SSchoolDay

    suspend fun getToday(): SSchoolDay?

    suspend fun getTodayWithProgress(): SSDayWithProgress

    suspend fun getDayWithProgressByDate(date: String): SSDayWithProgress?

    suspend fun getTotalCount(): Int

    suspend fun getTotalCompletedDaysCount(): Int
}
