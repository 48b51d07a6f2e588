/*
 * Suspend access to Bible visit days by date; get may return null.
 */
package app.bible.dao

import app.bible.entity.BibleVisitDay

interface BibleVisitDayDao {

    suspend fun get(date: String): BibleVisitDay?

    suspend fun insert(visit: BibleVisitDay)

    suspend fun deleteAll()
}
