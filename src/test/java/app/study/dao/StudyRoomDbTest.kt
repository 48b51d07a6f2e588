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
import testutil.await

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyRoomDbTest {
    private lateinit var db: StudyRoomDb

    private val love = StudyPlan("love", "Love", "About love", 3, "https://img/love.png", PlanLabel.BE_IN_LOVE)
    private val doubt = StudyPlan("doubt", "Doubt", "About doubt", 0, null, PlanLabel.DOUBT)
    private val myPlan = StudyPlan(StudyPlan.MY_PLAN_ID, "My list", "", 0, null, PlanLabel.NONE)

    private val jhn316 = BibleLink("JHN", 3, 16)
    private val rom828 = BibleLink("ROM", 8, 28)
    private val jas15 = BibleLink("JAS", 1, 5)

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StudyRoomDb::class.java).build()
        await<Unit> { db.studyPlanDao().insertList(listOf(love, doubt, myPlan), it) }
        // Id 0 lets SQLite number the verses 1, 2, 3.
        await<Unit> {
            db.studyVerseDao().insertList(
                listOf(StudyVerse(0, "love", jhn316), StudyVerse(0, "love", rom828, 1000L, 2), StudyVerse(0, "doubt", jas15)), it
            )
        }
    }

    @After
    fun tearDown() = db.close()

    private fun verses(planId: String) = await<List<StudyVerse>> { db.studyVerseDao().getStudyVerseList(planId, it) }

    @Test
    fun plansWithTheirVerses_readBack() {
        assertEquals(setOf(love, doubt, myPlan), await<List<StudyPlan>> { db.studyPlanDao().getStudyPlanList(it) }.toSet())

        val all = await<List<StudyPlanWithVerses>> { db.studyDao().getAllStudyPlansWithVersesList(it) }.associateBy { it.studyPlan.id }
        assertEquals(PlanLabel.BE_IN_LOVE, all.getValue("love").studyPlan.label)
        assertEquals(
            listOf(StudyVerse(1, "love", jhn316), StudyVerse(2, "love", rom828, 1000L, 2)),
            all.getValue("love").studyVerseList
        )
        assertEquals(listOf(jas15), all.getValue("doubt").studyVerseList.map { it.link })
        assertEquals(emptyList<StudyVerse>(), all.getValue(StudyPlan.MY_PLAN_ID).studyVerseList)
        assertNull(all.getValue("love").started)

        val one = await<StudyPlanWithVerses?> { db.studyDao().getStudyPlanById("doubt", it) }!!
        assertEquals(doubt, one.studyPlan)
        assertEquals(listOf(3L), one.studyVerseList.map { it.id })
        assertNull(await<StudyPlanWithVerses?> { db.studyDao().getStudyPlanById("none", it) })
        assertEquals(1, await<Int> { db.studyDao().getItemExist("love", it) })
        assertEquals(0, await<Int> { db.studyDao().getItemExist("none", it) })

        // Writing a plan again replaces it.
        await<Unit> { db.studyPlanDao().insert(doubt.copy(timesCompleted = 7), it) }
        assertEquals(7, await<StudyPlanWithVerses?> { db.studyDao().getStudyPlanById("doubt", it) }!!.studyPlan.timesCompleted)
    }

    @Test
    fun startedPlans_onlyThoseStarted_andFilteredByIds() {
        await<Unit> { db.studyStartedPlanDao().insert(StudyStartedPlan("love"), it) }
        await<Unit> { db.studyStartedPlanDao().insert(StudyStartedPlan("love"), it) }
        await<Unit> { db.studyStartedPlanDao().insert(StudyStartedPlan(StudyPlan.MY_PLAN_ID), it) }

        val started = await<List<StudyPlanWithVerses>> { db.studyDao().getStudyStartedPlanWithVersesList(it) }
        assertEquals(setOf("love", StudyPlan.MY_PLAN_ID), started.map { it.studyPlan.id }.toSet())
        val startedLove = started.single { it.studyPlan.id == "love" }
        assertEquals(StudyStartedPlan("love"), startedLove.started)
        assertEquals(listOf(jhn316, rom828), startedLove.studyVerseList.map { it.link })

        val byIds = await<List<StudyPlanWithVerses>> { db.studyDao().getStudyStartedPlanWithVersesList(listOf("love", "doubt"), it) }
        assertEquals(listOf("love"), byIds.map { it.studyPlan.id })
        assertNotNull(await<List<StudyPlanWithVerses>> { db.studyDao().getAllStudyPlansWithVersesList(it) }
            .single { it.studyPlan.id == "love" }.started)

        await<Unit> { db.studyStartedPlanDao().deleteById("love", it) }
        assertEquals(listOf(StudyPlan.MY_PLAN_ID), await<List<StudyPlanWithVerses>> { db.studyDao().getStudyStartedPlanWithVersesList(it) }.map { it.studyPlan.id })
    }

    @Test
    fun verseProgress_lookups_resets_andDeletes() {
        val dao = db.studyVerseDao()
        assertEquals(StudyVerse(2, "love", rom828, 1000L, 2), await<StudyVerse?> { dao.getStudyVerseByLink(rom828, it) })
        assertNull(await<StudyVerse?> { dao.getStudyVerseByLink(BibleLink("GEN", 1, 1), it) })

        await<Unit> { dao.update(StudyVerse(1, "love", jhn316, 2000L, 4), it) }
        await<Unit> { dao.update(StudyVerse(3, "doubt", jas15, 3000L, 5), it) }
        assertEquals(StudyVerse(1, "love", jhn316, 2000L, 4), await<StudyVerse?> { dao.getStudyVerseById(1, it) })

        // A plan reset touches only that plan's verses and only their progress.
        await<Unit> { dao.resetStudyVersePlanProgress("love", it) }
        assertEquals(listOf(0, 0), verses("love").map { it.verseProgress })
        assertEquals(listOf(2000L, 1000L), verses("love").map { it.lastRepeatAt })
        assertEquals(5, verses("doubt").single().verseProgress)
        await<Unit> { dao.resetStudyVerseProgress(3, it) }
        assertEquals(0, verses("doubt").single().verseProgress)

        await<Unit> { dao.deleteById(1, it) }
        assertEquals(listOf(2L), verses("love").map { it.id })
        await<Unit> { dao.deleteByPlanId("love", it) }
        assertEquals(emptyList<StudyVerse>(), verses("love"))

        // Deleting a plan cascades to its verses (foreign keys are on).
        await<Unit> { db.studyPlanDao().deleteById("doubt", it) }
        assertNull(await<StudyVerse?> { dao.getStudyVerseById(3, it) })
        assertEquals(setOf("love", StudyPlan.MY_PLAN_ID), await<List<StudyPlan>> { db.studyPlanDao().getStudyPlanList(it) }.map { it.id }.toSet())
    }
}
