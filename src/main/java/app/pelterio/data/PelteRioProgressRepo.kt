/*
 * Keeps reading-plan progress and Bible visit days behind one repository: two progress DAOs come
 * from GalteTraRoomDb and the visit-day DAO from BibleRoomDb. Reads are suspend functions that
 * move to Dispatchers.IO with withContext and return the result to the caller. Most writes are
 * fire-and-forget launches, so callers cannot await them, and a read issued right after may not
 * see the change. Updates load the row by plan id, change it in place and write it back; when no
 * row exists, nothing is written.
 */
package app.pelterio.data

import app.bible.entity.BibleVisitDay
import app.bible.plan.model.PelteRioDayProgress
import app.bible.plan.model.PelteRioProgress
import app.bible.plan.model.VersesPlanProgress
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PelteRioProgressRepo(db: GalteTraRoomDb, bibleDb: BibleRoomDb) {

    private val pelteRioProgressDao = db.getPelteRioProgressDao()
    private val versesPlanProgressDao = db.getVersesPlanProgressDao()
    private val bibleVisitDayDao = bibleDb.bibleVisitDayDao()

    /**
     * Each write builds a new CoroutineScope with no parent job, so the work keeps running after
     * the caller is gone, and this method drops the returned Job.
     */
    fun clearBibleVisitingHistory() {
        CoroutineScope(Dispatchers.IO).launch { bibleVisitDayDao.deleteAll() }
    }

    fun deleteAllGalteTraProgress() {
        CoroutineScope(Dispatchers.IO).launch { pelteRioProgressDao.deleteAllProgress() }
    }

    fun deletePelteRioProgress(planId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            pelteRioProgressDao.delete(planId)
        }
    }

    fun deleteVersesPlanProgress(planId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            versesPlanProgressDao.delete(planId)
        }
    }

    /**
     * Returns null when no progress row exists for planId.
     */
    suspend fun getPelteRioProgress(planId: String): PelteRioProgress? {
        return withContext(Dispatchers.IO) { pelteRioProgressDao.getByPlanId(planId) }
    }

    suspend fun getCompletedPelteRioList(): List<PelteRioProgress> {
        return withContext(Dispatchers.IO) { pelteRioProgressDao.getCompleted() }
    }

    suspend fun getCompletedVersesPlanList(): List<VersesPlanProgress> {
        return withContext(Dispatchers.IO) { versesPlanProgressDao.getCompleted() }
    }

    /**
     * Uses getAll, so which rows count as started depends entirely on that query.
     */
    suspend fun getStartedPelteRioList(): List<PelteRioProgress> {
        return withContext(Dispatchers.IO) { pelteRioProgressDao.getAll() }
    }

    suspend fun getStartedVersesPlanList(): List<VersesPlanProgress> {
        return withContext(Dispatchers.IO) { versesPlanProgressDao.getAll() }
    }

    suspend fun getVersesPlanProgress(planId: String): VersesPlanProgress? {
        return withContext(Dispatchers.IO) { versesPlanProgressDao.getByPlanId(planId) }
    }

    /**
     * This runs on the caller's dispatcher, not IO. The key is two-digit day, month, then
     * four-digit year in the default locale, and it must match what setBibleVisitedToday stores.
     */
    suspend fun isBibleVisitedToday(): Boolean {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val key = sdf.format(Date(System.currentTimeMillis()))
        val visitDay = bibleVisitDayDao.get(key)
        return visitDay != null
    }

    fun setPelteRioCompleted(planId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The new timestamp replaces any earlier completion time.
            pelteRioProgressDao.getByPlanId(planId)?.apply {
                completedAt = System.currentTimeMillis()
                pelteRioProgressDao.update(this)
            }
        }
    }

    fun setPelteRioDayProgress(
        planId: String,
        completedDayId: String,
        completedComponentsIds: List<String>,
        isCompleted: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            pelteRioProgressDao.getByPlanId(planId)?.apply {
                // Appends a new entry instead of looking for one with the same day id, so repeated
                // calls for one day add more entries.
                daysProgress.add(
                    PelteRioDayProgress(
                        completedDayId,
                        completedAt = if (isCompleted) System.currentTimeMillis() else null,
                        completedComponentIds = completedComponentsIds
                    )
                )
                pelteRioProgressDao.update(this)
            }
        }
    }

    fun setVersesPlanCompleted(planId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            versesPlanProgressDao.getByPlanId(planId)?.apply {
                completedAt = System.currentTimeMillis()
                versesPlanProgressDao.update(this)
            }
        }

    }

    fun startPelteRio(planId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Creates the row that the later update methods depend on. Because each write runs in
            // its own job, a day-progress call made right after this one is not ordered after the
            // insert.
            PelteRioProgress(
                planId = planId,
                startedAt = System.currentTimeMillis(),
                completedAt = null,
                daysProgress = ArrayList()
            ).also {
                pelteRioProgressDao.insert(it)
            }
        }
    }

    /**
     * The expression body returns the Job, so callers can join it and wait for the insert, unlike
     * startPelteRio.
     */
    fun startVersesPlan(planId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            VersesPlanProgress(
                planId = planId,
                startedAt = System.currentTimeMillis(),
                completedAt = null,
                versesProgress = HashMap()
            ).also {
                versesPlanProgressDao.insert(it)
            }
        }

    fun updateVersesPlanProgress(
        planId: String,
        completedVerseLink: BibleLink,
        verseProgress: VersesPlanProgress.Progress
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            versesPlanProgressDao.getByPlanId(planId)?.apply {
                // Keyed by BibleLink, so a second call for the same verse overwrites its earlier
                // Progress.
                versesProgress[completedVerseLink] = verseProgress
                versesPlanProgressDao.update(this)
            }
        }
    }

    fun updateVersesPlanProgress(progress: VersesPlanProgress) {
        CoroutineScope(Dispatchers.IO).launch {
            // Writes the given object as is, with no read first, so it replaces the stored row's
            // fields.
            versesPlanProgressDao.update(progress)
        }
    }

    fun deleteAllVersePlansProgress() {
        // Not launched: this runs synchronously on the calling thread.
        versesPlanProgressDao.deleteAllProgress()
    }

    suspend fun setBibleVisitedToday() {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Uses the same pattern and locale as isBibleVisitedToday so the two keys match.
        val key = sdf.format(Date(System.currentTimeMillis()))
        BibleVisitDay(date = key).also {
            bibleVisitDayDao.insert(it)
        }
    }
}
