/*
 * Checks the study Room database on an in-memory copy under Robolectric. setUp writes three plans
 * and then three verses before each test, and each test reads them back through the plan, verse,
 * started-plan and combined study DAOs. Every id-based assertion relies on verse ids being given
 * in insertion order: 1 and 2 for love, 3 for doubt. A new database is built in setUp and closed
 * in tearDown, so one test's writes never reach another.
 */
package app.study.dao

import android.app.Application
import androidx.room.Room
import app.study.plan.model.StudyPlanWithVerses
import app.study.plan.model.StudyStartedPlan
import app.study.plan.model.StudyVerse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.study.repo.StudyRoomDb
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan
import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan.PlanLabel
import kotlinx.coroutines.runBlocking

/**
 * A plain Application is used, so none of the app's own startup runs before the database is built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyRoomDbTest {
    private lateinit var db: StudyRoomDb

    /**
     * The three plans differ in their numbers, image (set or null) and label, so comparing whole
     * objects on read-back covers each of those columns.
     */
    private val love = StudyPlan("love", "Love", "About love", 3, "https://img/love.png", PlanLabel.BE_IN_LOVE)
    private val doubt = StudyPlan("doubt", "Doubt", "About doubt", 0, null, PlanLabel.DOUBT)
    /**
     * Gets no verses, so it shows that a plan with none still comes back, with an empty verse
     * list.
     */
    private val myPlan = StudyPlan(StudyPlan.MY_PLAN_ID, "My list", "", 0, null, PlanLabel.NONE)

    private val jhn316 = BibleLink("JHN", 3, 16)
    private val rom828 = BibleLink("ROM", 8, 28)
    private val jas15 = BibleLink("JAS", 1, 5)

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StudyRoomDb::class.java).build()
        // Plans go in first because each verse names its plan id, and the verse table's foreign
        // key to the plan is enforced.
        runBlocking { db.studyPlanDao().insertList(listOf(love, doubt, myPlan)) }
        // Id 0 lets SQLite number the verses 1, 2, 3.
        runBlocking {
            // Only the rom828 verse gets the extra values 1000L and 2, which later read back as
            // lastRepeatAt and verseProgress; the other two keep their defaults.
            db.studyVerseDao().insertList(
                listOf(StudyVerse(0, "love", jhn316), StudyVerse(0, "love", rom828, 1000L, 2), StudyVerse(0, "doubt", jas15))
            )
        }
    }

    @After
    fun tearDown() = db.close()

    /**
     * Callers compare the result as an ordered list, so they depend on the query returning a
     * plan's verses in id order.
     */
    private fun verses(planId: String) = runBlocking { db.studyVerseDao().getStudyVerseList(planId) }

    @Test
    fun plansWithTheirVerses_readBack() {
        // Compared as a set because the order of the plan list is not asserted.
        assertEquals(setOf(love, doubt, myPlan), runBlocking { db.studyPlanDao().getStudyPlanList() }.toSet())

        // Keyed by plan id so lookups do not depend on query order; getValue throws, and the test
        // fails, if a plan is missing.
        val all = runBlocking { db.studyDao().getAllStudyPlansWithVersesList() }.associateBy { it.studyPlan.id }
        assertEquals(PlanLabel.BE_IN_LOVE, all.getValue("love").studyPlan.label)
        assertEquals(
            listOf(StudyVerse(1, "love", jhn316), StudyVerse(2, "love", rom828, 1000L, 2)),
            all.getValue("love").studyVerseList
        )
        assertEquals(listOf(jas15), all.getValue("doubt").studyVerseList.map { it.link })
        assertEquals(emptyList<StudyVerse>(), all.getValue(StudyPlan.MY_PLAN_ID).studyVerseList)
        // No started rows exist in this test, so the joined started row is null.
        assertNull(all.getValue("love").started)

        val one = runBlocking { db.studyDao().getStudyPlanById("doubt") }!!
        assertEquals(doubt, one.studyPlan)
        // Id 3 because doubt's verse was third in the insert list.
        assertEquals(listOf(3L), one.studyVerseList.map { it.id })
        assertNull(runBlocking { db.studyDao().getStudyPlanById("none") })
        // getItemExist answers 1 for a stored plan id and 0 for an unknown one.
        assertEquals(1, runBlocking { db.studyDao().getItemExist("love") })
        assertEquals(0, runBlocking { db.studyDao().getItemExist("none") })

        // Writing a plan again replaces it.
        runBlocking { db.studyPlanDao().insert(doubt.copy(timesCompleted = 7)) }
        // Read through the combined DAO, so the replaced row is what the plan-with-verses query
        // sees too.
        assertEquals(7, runBlocking { db.studyDao().getStudyPlanById("doubt") }!!.studyPlan.timesCompleted)
    }

    @Test
    fun startedPlans_onlyThoseStarted_andFilteredByIds() {
        runBlocking { db.studyStartedPlanDao().insert(StudyStartedPlan("love")) }
        // A second start of the same plan: the single lookup below would throw if love now
        // appeared twice.
        runBlocking { db.studyStartedPlanDao().insert(StudyStartedPlan("love")) }
        // My list is started with no verses and still shows up among the started plans.
        runBlocking { db.studyStartedPlanDao().insert(StudyStartedPlan(StudyPlan.MY_PLAN_ID)) }

        val started = runBlocking { db.studyDao().getStudyStartedPlanWithVersesList() }
        assertEquals(setOf("love", StudyPlan.MY_PLAN_ID), started.map { it.studyPlan.id }.toSet())
        val startedLove = started.single { it.studyPlan.id == "love" }
        assertEquals(StudyStartedPlan("love"), startedLove.started)
        assertEquals(listOf(jhn316, rom828), startedLove.studyVerseList.map { it.link })

        // Ids are love and doubt: doubt was never started and my list was not asked for, so only
        // love is returned.
        val byIds = runBlocking { db.studyDao().getStudyStartedPlanWithVersesList(listOf("love", "doubt")) }
        assertEquals(listOf("love"), byIds.map { it.studyPlan.id })
        assertNotNull(runBlocking { db.studyDao().getAllStudyPlansWithVersesList() }
            .single { it.studyPlan.id == "love" }.started)

        // Removing the start mark leaves the plan itself, and the other started plan, in place.
        runBlocking { db.studyStartedPlanDao().deleteById("love") }
        assertEquals(listOf(StudyPlan.MY_PLAN_ID), runBlocking { db.studyDao().getStudyStartedPlanWithVersesList() }.map { it.studyPlan.id })
    }

    @Test
    fun verseProgress_lookups_resets_andDeletes() {
        val dao = db.studyVerseDao()
        assertEquals(StudyVerse(2, "love", rom828, 1000L, 2), runBlocking { dao.getStudyVerseByLink(rom828) })
        assertNull(runBlocking { dao.getStudyVerseByLink(BibleLink("GEN", 1, 1)) })

        // Updates by id: verse 1 gets lastRepeatAt 2000 and progress 4, and verse 3 (below) gets
        // progress 5.
        runBlocking { dao.update(StudyVerse(1, "love", jhn316, 2000L, 4)) }
        runBlocking { dao.update(StudyVerse(3, "doubt", jas15, 3000L, 5)) }
        assertEquals(StudyVerse(1, "love", jhn316, 2000L, 4), runBlocking { dao.getStudyVerseById(1) })

        // A plan reset touches only that plan's verses and only their progress.
        runBlocking { dao.resetStudyVersePlanProgress("love") }
        // Progress 4 on jhn316 and 2 on rom828 both go to 0.
        assertEquals(listOf(0, 0), verses("love").map { it.verseProgress })
        assertEquals(listOf(2000L, 1000L), verses("love").map { it.lastRepeatAt })
        // Doubt's verse keeps the 5 set above.
        assertEquals(5, verses("doubt").single().verseProgress)
        runBlocking { dao.resetStudyVerseProgress(3) }
        assertEquals(0, verses("doubt").single().verseProgress)

        runBlocking { dao.deleteById(1) }
        assertEquals(listOf(2L), verses("love").map { it.id })
        // Removes the remaining verse 2; the love plan itself stays, as the last check shows.
        runBlocking { dao.deleteByPlanId("love") }
        assertEquals(emptyList<StudyVerse>(), verses("love"))

        // Deleting a plan cascades to its verses (foreign keys are on).
        runBlocking { db.studyPlanDao().deleteById("doubt") }
        // Verse 3 belonged to doubt.
        assertNull(runBlocking { dao.getStudyVerseById(3) })
        assertEquals(setOf("love", StudyPlan.MY_PLAN_ID), runBlocking { db.studyPlanDao().getStudyPlanList() }.map { it.id }.toSet())
    }
}
