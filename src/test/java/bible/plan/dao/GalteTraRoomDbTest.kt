/*
 * Checks the plan Room database in memory. The catalogue tables (plans, days, labels and day
 * content) are written and read through blocking DAOs, and deleting a plan must also remove its
 * days, its labels and its days' content while the other plan's rows stay. The two progress tables
 * are reached one inside runBlocking and one directly; both list rows newest start first and count
 * a row as completed only when completedAt is set.
 */
package bible.plan.dao

import android.app.Application
import androidx.room.Room
import app.bible.plan.model.Label
import app.bible.plan.model.PelteRio
import app.bible.plan.model.PelteRioDayProgress
import app.bible.plan.model.PelteRioProgress
import app.bible.plan.model.PlanContent
import app.bible.plan.model.PlanDay
import app.bible.plan.model.VersesPlanProgress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalteTraRoomDbTest {
    private lateinit var db: GalteTraRoomDb

    /**
     * The two plans differ in every field, so whole-object comparisons would catch values read
     * back into the wrong column.
     */
    private val gospel = PelteRio("gospel", "Gospel", "Four gospels", 30, 0, "https://img/g.png", "2021-01-01")
    private val psalms = PelteRio("psalms", "Psalms", "Psalms", 10, 2, "https://img/p.png", "2021-02-01")

    @Before
    fun setUp() {
        // The app builds it with allowMainThreadQueries (PlansDatabaseFactory); its plan DAOs are blocking.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GalteTraRoomDb::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun plansWithDaysLabelsAndContent_readBack_andDeleteCascades() {
        db.planDao.insert(listOf(gospel, psalms))
        // Days go in out of order, g2 before g1, so the read below shows the query sorts them by
        // their number (1 before 2).
        db.planDayDao.insert(
            listOf(PlanDay("g2", "gospel", "Day 2", 2), PlanDay("g1", "gospel", "Day 1", 1), PlanDay("p1", "psalms", "Day 1", 1))
        )
        // Both labels use the string id "new" and both are kept; gospel's reads back with the
        // generated key 1, so that string id is not the table's key.
        db.labelDao.insert(listOf(Label(id = "new", title = "New", color = "#FF0000", planId = "gospel"), Label(id = "new", title = "New", color = "#FF0000", planId = "psalms")))
        val withLink = PlanContent("c1", "gospel", "g1", 1, null, BibleLink("MAT", 5, 3))
        // One content row holds only a link and one only text, so both nullable columns are read
        // back as null.
        val textOnly = PlanContent("c2", "gospel", "g1", 0, "Read slowly", null)
        db.contentDao.insert(listOf(withLink, textOnly, PlanContent("c3", "gospel", "g2", 1, null, BibleLink("MRK", 1, 1))))

        assertEquals(2, db.planDao.numberOfItems())
        assertEquals(gospel, db.planDao.get("gospel"))
        assertNull(db.planDao.get("none"))
        assertEquals(setOf(gospel, psalms), db.planDao.getAll().toSet())
        db.planDao.update(listOf(psalms.copy(timesCompleted = 11)))
        assertEquals(11, db.planDao.get("psalms")!!.timesCompleted)

        assertEquals(listOf("g1", "g2"), db.planDayDao.getByPlanId("gospel").map { it.id })
        db.planDayDao.update(listOf(PlanDay("g1", "gospel", "First day", 3)))
        // With g1's number raised to 3, g1 now comes after g2's 2, so the order follows the number
        // field, not insertion or id.
        assertEquals(listOf(PlanDay("g2", "gospel", "Day 2", 2), PlanDay("g1", "gospel", "First day", 3)), db.planDayDao.getByPlanId("gospel"))

        val labels = db.labelDao.getByPlanId("gospel")
        assertEquals(listOf(Label(1, "new", "New", "#FF0000", "gospel")), labels)

        // Compared as a set because the order of a day's content is not asserted.
        assertEquals(setOf(withLink, textOnly), db.contentDao.getByDayId("g1").toSet())
        db.contentDao.update(listOf(textOnly.copy(text = "Read twice")))
        assertEquals("Read twice", db.contentDao.getByDayId("g1").single { it.id == "c2" }.text)

        db.planDao.delete(listOf("gospel"))
        // Psalms keeps the 11 written above.
        assertEquals(listOf(psalms.copy(timesCompleted = 11)), db.planDao.getAll())
        assertEquals(emptyList<PlanDay>(), db.planDayDao.getByPlanId("gospel"))
        assertEquals(emptyList<Label>(), db.labelDao.getByPlanId("gospel"))
        // g1's content goes too, because its day went with the plan.
        assertEquals(emptyList<PlanContent>(), db.contentDao.getByDayId("g1"))
        // Psalms' label, which shares the string id with gospel's, is still there.
        assertEquals(1, db.labelDao.getByPlanId("psalms").size)
    }

    @Test
    fun planProgress_newestFirst_completedOnly_updateAndDelete() {
        val dao = db.pelteRioProgressDao
        val day = PelteRioDayProgress("g1", 150L, listOf("c1", "c2"))
        // No plan rows exist in this test, so progress rows are kept without any plan for them to
        // refer to.
        runBlocking { dao.insert(PelteRioProgress(planId = "gospel", startedAt = 100, completedAt = null, daysProgress = arrayListOf(day))) }
        runBlocking { dao.insert(PelteRioProgress(planId = "psalms", startedAt = 300, completedAt = 400, daysProgress = arrayListOf())) }
        runBlocking { dao.insert(PelteRioProgress(planId = "acts", startedAt = 200, completedAt = 250, daysProgress = arrayListOf())) }

        val gospel = runBlocking { dao.getByPlanId("gospel") }!!
        // The first row gets the generated id 1, and its list of day progress reads back equal to
        // the one written.
        assertEquals(PelteRioProgress(1, "gospel", 100, null, arrayListOf(day)), gospel)
        // Newest start first: psalms at 300, acts at 200, gospel at 100.
        assertEquals(listOf("psalms", "acts", "gospel"), runBlocking { dao.getAll() }.map { it.planId })
        // Gospel has no completedAt, so it is left out; the other two keep the same order.
        assertEquals(listOf("psalms", "acts"), runBlocking { dao.getCompleted() }.map { it.planId })

        gospel.completedAt = 500
        gospel.daysProgress.add(PelteRioDayProgress("g2", null, emptyList()))
        runBlocking { dao.update(gospel) }
        // Reads back equal after completedAt changes and a day with a null time and no content ids
        // is added.
        assertEquals(gospel, runBlocking { dao.getByPlanId("gospel") })

        runBlocking { dao.delete("psalms") }
        assertNull(runBlocking { dao.getByPlanId("psalms") })
        runBlocking { dao.deleteAllProgress() }
        assertEquals(emptyList<PelteRioProgress>(), runBlocking { dao.getAll() })
    }

    @Test
    fun versesPlanProgress_verseMapReadBack_completedOnly_andDelete() {
        val dao = db.versesPlanProgressDao
        val jhn = BibleLink("JHN", 3, 16)
        val rom = BibleLink("ROM", 8, 28)
        dao.insert(VersesPlanProgress(planId = VersesPlanProgress.USERS_VERSES_PLAN_ID, startedAt = 100, completedAt = null,
            versesProgress = hashMapOf(jhn to VersesPlanProgress.Progress.TWO, rom to VersesPlanProgress.Progress.COMPLETED)))
        dao.insert(VersesPlanProgress(planId = "love", startedAt = 200, completedAt = 300, versesProgress = hashMapOf()))

        val mine = dao.getByPlanId(VersesPlanProgress.USERS_VERSES_PLAN_ID)!!
        // The map keyed by BibleLink reads back with TWO as 2 and COMPLETED as 4.
        assertEquals(mapOf(jhn to 2, rom to 4), mine.versesProgress.mapValues { it.value.value })
        // Love started at 200, so it comes before my verses, which started at 100.
        assertEquals(listOf("love", VersesPlanProgress.USERS_VERSES_PLAN_ID), dao.getAll().map { it.planId })
        assertEquals(listOf("love"), dao.getCompleted().map { it.planId })

        mine.versesProgress[jhn] = VersesPlanProgress.Progress.THREE
        dao.update(mine)
        // Changing one entry of the map and updating stores the new value 3.
        assertEquals(3, dao.getByPlanId(VersesPlanProgress.USERS_VERSES_PLAN_ID)!!.versesProgress.getValue(jhn).value)

        dao.delete("love")
        assertNull(dao.getByPlanId("love"))
        dao.deleteAllProgress()
        assertEquals(emptyList<VersesPlanProgress>(), dao.getAll())
    }
}
