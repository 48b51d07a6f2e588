/*
 * Keeps a local Room store of study plans and their verses in step with a remote plan list, and
 * manages the user's own "my_plan" list together with started and progress state. Construction
 * launches an IO coroutine that seeds "my_plan". fetchStudyPlans downloads plans, stops early when
 * the server's updatedAt matches the stored one, prunes stored plans the server no longer sends
 * unless started, then rewrites plans and verses. Most other methods are thin DAO wrappers.
 * startPlan and removePlanFromStarted also set the passed object's started field so it matches the
 * database.
 */
package app.study.repo

import app.profile.repo.ProfileRepo
import app.registration.result.ApiResult
import app.registration.result.safeApiCall
import app.study.plan.model.StudyPlanWithVerses
import app.study.plan.model.StudyStartedPlan
import app.study.plan.model.StudyVerse
import app.study.plans.network.StudyPlansRepo
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.study.repo.StudyRoomDb
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.andreacioccarelli.cryptoprefs.CryptoPrefs
import timber.log.Timber

class StudyRepository(
    private val db: StudyRoomDb,
    private val profileRepo: ProfileRepo,
    private val studyPlansApiService: StudyPlansRepo,
    private val preferences: CryptoPrefs
) {

    init {
        // This launch is not awaited, so the constructor can return before "my_plan" has been
        // inserted.
        CoroutineScope(Dispatchers.IO).launch {
            initMyList()
        }
    }

    companion object {
        private const val KEY_STUDY_PLANS_TIMESTAMP = "study_plans_timestamp"
    }

    suspend fun fetchStudyPlans() {
        val response = safeApiCall {
            studyPlansApiService.fetchStudyPlans()
        }
        if (response !is ApiResult.Success) return
        val plansResponse = response.value

        // The timestamp is written only after every database write below, so a failure partway
        // through leaves the old value and the next call runs the whole sync again.
        if (preferences.get(KEY_STUDY_PLANS_TIMESTAMP, "") == plansResponse.updatedAt)
            return

        var plans = plansResponse.plans.mapIndexed { _, plan ->
            StudyPlan(
                plan.id,
                plan.title,
                plan.desc,
                0,
                plan.cover,
                StudyPlan.PlanLabel.NONE
            )
        }

        val versesList: MutableList<StudyVerse> = mutableListOf()

        for(plan in plansResponse.plans) {
            val verses = plan.verses.mapIndexed { _, link ->
                val linkStr = link.split(":")
                // A link such as "A:3:16" becomes BibleLink("A", 3, 16). A link with fewer than
                // three parts, or with a non-numeric second or third part, throws here and aborts
                // the whole sync.
                val bibleLink = BibleLink(linkStr[0], linkStr[1].toInt(), linkStr[2].toInt())
                StudyVerse(
                    0,
                    plan.id,
                    bibleLink
                )
            }
            versesList.addAll(verses)
        }

        val startedPlanIds = getStartedStudyList().map { it.studyPlan.id }
        val currentPlans = db.studyPlanDao().getStudyPlanList()

        // ids found only once among stored and received plans, skipping "my_plan"
        val unmatchedPlanIds = (currentPlans + plans.drop(1)).asSequence()
            .filter { it.id != "my_plan" }
            .groupBy { it.id }
            .filter { it.value.size == 1 }
            .map { it.key }

        // Started plans survive even when the server stops sending them, and their verses are kept
        // with them.
        unmatchedPlanIds.filter { !startedPlanIds.contains(it) }
            .forEach {
                db.studyVerseDao().deleteByPlanId(it)
                db.studyPlanDao().deleteById(it)
            }

        // Plans go in before the verse rows that point at them.
        db.studyPlanDao().insertList(plans)
        // Each received plan's old verses are deleted before the fresh list is inserted, so verses
        // are replaced, not duplicated. Any progress stored on those rows is dropped with them.
        plans.forEach { plan ->
            db.studyVerseDao().deleteByPlanId(plan.id)
        }
        db.studyVerseDao().insertList(versesList)

        preferences.put(KEY_STUDY_PLANS_TIMESTAMP, plansResponse.updatedAt)

        Timber.d("Study plans:> ${plans.size}, verses:> ${versesList.size} added to db")
    }

    suspend fun getPlansList(): List<StudyPlanWithVerses> {
        // Excludes the user's own list, which initMyList creates and which never comes from the
        // server.
        val list = db.studyDao().getAllStudyPlansWithVersesList().filter { it.studyPlan.id != "my_plan" }
        return list
    }

    suspend fun isStudyVerseExist(link: BibleLink): Boolean {
        return db.studyVerseDao().getStudyVerseByLink(link) != null
    }

    private suspend fun initMyList() {
        // A count of 0 means no "my_plan" row exists. Inserting it together with a started entry
        // makes the user's list show up among started plans from the first run.
        if (db.studyDao().getItemExist("my_plan") == 0) {
            db.studyPlanDao().insert(
                StudyPlan(
                    "my_plan",
                    "my_plan",
                    "",
                    0,
                    null,
                    StudyPlan.PlanLabel.NONE
                )
            )
            db.studyStartedPlanDao().insert(
                StudyStartedPlan("my_plan")
            )
        }
    }

    suspend fun addVerseToMyList(link: BibleLink) {
        db.studyVerseDao().insert(
            StudyVerse(
                0,
                "my_plan",
                link
            )
        )
    }

    suspend fun getStartedPlansById(list: List<String>): List<StudyPlanWithVerses> {
        return db.studyDao().getStudyStartedPlanWithVersesList(list)
    }

    suspend fun getStartedStudyList(): List<StudyPlanWithVerses> {
        return db.studyDao().getStudyStartedPlanWithVersesList()
    }

    suspend fun getStudyPlanById(planId: String): StudyPlanWithVerses {
        return db.studyDao().getStudyPlanById(planId)
    }

    suspend fun getStudyVerseById(verseId: Long): StudyVerse {
        return db.studyVerseDao().getStudyVerseById(verseId)
    }

    suspend fun getUserProfile() =
        profileRepo.getCurrentProfile()

    suspend fun removeAllVersesFromMyList() {
        db.studyVerseDao().deleteByPlanId("my_plan")
    }

    /**
     * Unlike removePlanFromStarted, this also resets the plan's verse progress. It leaves any
     * in-memory started field untouched.
     */
    suspend fun removePlan(planId: String) {
        db.studyVerseDao().resetStudyVersePlanProgress(planId)
        db.studyStartedPlanDao().deleteById(planId)
    }

    suspend fun removePlanFromStarted(planWithVerses: StudyPlanWithVerses) {
        // Does nothing when the plan is not started.
        planWithVerses.started?.let {
            val id = it.id
            // The caller's object is cleared so it agrees with the database after the delete.
            planWithVerses.started = null
            db.studyStartedPlanDao().deleteById(id)
        }
    }

    suspend fun removeVerseFromMyList(verseId: Long) {
        db.studyVerseDao().deleteById(verseId)
    }

    suspend fun resetPlanProgress(planId: String) {
        db.studyVerseDao().resetStudyVersePlanProgress(planId)
    }

    suspend fun resetStudyVerseProgress(verseId: Long) {
        db.studyVerseDao().resetStudyVerseProgress(verseId)
    }

    suspend fun startPlan(planWithVerses: StudyPlanWithVerses) {
        val started = StudyStartedPlan(planWithVerses.studyPlan.id)
        // The in-memory object is marked started first, then the row is persisted.
        planWithVerses.started = started
        db.studyStartedPlanDao().insert(started)
    }

    suspend fun updateStudyVerseProgress(verseId: Long) {
        val studyVerse = getStudyVerseById(verseId)
        // Progress is capped at the FIVE level. A verse already at or above it is left unchanged,
        // and anything below rises by one step per call.
        if (studyVerse.verseProgress >= StudyVerse.ProgressLevel.FIVE.value)
            return
        val newProgress = studyVerse.verseProgress + 1
        db.studyVerseDao().update(
            studyVerse.copy(
                verseProgress = newProgress
            )
        )
    }
}
