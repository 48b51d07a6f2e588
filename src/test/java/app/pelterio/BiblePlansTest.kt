/*
 * Tests PelteRioRepo storing the plan catalogue from BackendServer in an in-memory GalteTraRoomDb,
 * including replacing a changed plan's days and falling back to the bundled file when the server
 * fails. It also tests the progress source from DataSourceFactory, which writes to GalteTraRoomDb
 * and BibleRoomDb. The server and both databases are created fresh before each test. Progress
 * writes finish asynchronously, so their results are read through eventually, which polls until a
 * condition holds or time runs out.
 */
package app.pelterio

import android.app.Application
import androidx.room.Room
import app.bible.plan.model.VersesPlanProgress
import app.pelterio.data.DataSourceFactory
import app.pelterio.data.PelteRioRepo
import app.pelterio.data.PelteRioRepositoryFactory
import app.plans.api.PelteRioFactory
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb
import retrofit2.Retrofit

/**
 * Bible reading plans (L1): the catalogue from the backend stand-in or, when it fails, from the
 * bundled R.raw.bible_plans, kept in GalteTraRoomDb through PelteRioRepo; plan, verse and visit
 * progress through PelteRioProgressRepo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiblePlansTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var db: GalteTraRoomDb
    private lateinit var bibleDb: BibleRoomDb

    @Before
    fun setUp() {
        server = BackendServer().start().pointAppHere()
        // allowMainThreadQueries lets the test call DAOs and suspend reads from its own thread.
        db = Room.inMemoryDatabaseBuilder(context, GalteTraRoomDb::class.java).allowMainThreadQueries().build()
        bibleDb = Room.inMemoryDatabaseBuilder(context, BibleRoomDb::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        bibleDb.close()
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    /**
     * Each call builds a new loader on a Retrofit created after the server set the base URL. All
     * four DAOs come from the same db, so plans, days, contents and labels share one storage.
     */
    private fun repo(): PelteRioRepo {
        val loader = PelteRioFactory.newInstance(context, RetrofitFactory(PelteRioModule()).get() as Retrofit)
        return PelteRioRepositoryFactory.newInstance(db.getPlanDao(), db.getPlanDayDao(), db.getContentDao(), db.getLabelDao(), loader)
    }

    @Test
    fun catalogueFromServer_storedWithDaysContentsAndLabels_changedPlanReplaced() = runBlocking {
        val repo = repo()
        repo.fetchPlans()
        assertEquals(listOf("gospel-start", "wisdom-two"), repo.getPlans().map { it.id })
        assertEquals(listOf("gospel-start-1", "gospel-start-2", "gospel-start-3"), repo.getPlanDays("gospel-start").map { it.id })
        // Keyed by id so the checks don't depend on the order contents are returned in.
        val day1 = repo.getDayContent("gospel-start-1").associateBy { it.id }
        assertEquals("Who prepares the way?", day1.getValue("gospel-start-1-a").text)
        assertEquals(BibleLink("MRK", 1, 2), day1.getValue("gospel-start-1-b").bibleLink)
        assertEquals(setOf("wisdom", "short"), repo.getLabels("wisdom-two").map { it.id }.toSet())

        // The server changes one plan (new last_modified, one day left): its old days go.
        val changed = server.plans().plan("gospel-start")
        changed.addProperty("title", "A shorter start")
        // Removing index 2 before index 1 keeps the indices valid: [d1,d2,d3] becomes [d1,d2] and
        // then [d1]. Removing 1 first would shift d3 to index 1.
        changed.getAsJsonArray("plan_days").apply { remove(2); remove(1) }
        server.plans().putPlan(changed)
        repo.fetchPlans()
        assertEquals("A shorter start", repo.getPlans().first { it.id == "gospel-start" }.title)
        assertEquals(listOf("gospel-start-1"), repo.getPlanDays("gospel-start").map { it.id })
        // Content of a removed day goes with the day.
        assertEquals(emptyList<Any>(), repo.getDayContent("gospel-start-2"))
        // The plan the server left unchanged keeps both of its days.
        assertEquals(2, repo.getPlanDays("wisdom-two").size)
    }

    @Test
    fun catalogueFromBundledFile_whenServerFails() = runBlocking {
        // Makes the catalogue request fail, so fetchPlans falls back to the bundled file.
        server.plans().setAvailable(false)
        val repo = repo()
        repo.fetchPlans()
        assertEquals(listOf("bundled-psalms-week"), repo.getPlans().map { it.id })
        assertEquals(listOf(1, 2), repo.getPlanDays("bundled-psalms-week").map { it.orderInPlan })
        assertEquals(BibleLink("PSA", 23, 1), repo.getDayContent("bundled-psalms-week-day-2").single().bibleLink)
    }

    /** Waits for a write the repository launched on its own scope. */
    private fun <T> eventually(read: suspend () -> T, done: (T) -> Boolean): T {
        // Polls read every 20 ms for up to 5 s, each time in its own runBlocking. On timeout it
        // returns the last value instead of throwing, so the assertion that follows reports the
        // failure.
        val until = System.currentTimeMillis() + 5000
        while (true) {
            val value = runBlocking { read() }
            if (done(value) || System.currentTimeMillis() > until) return value
            Thread.sleep(20)
        }
    }

    @Test
    fun planVerseAndVisitProgress() {
        // One progress source covers plan, verse and Bible-visit progress across both databases.
        val progress = DataSourceFactory.newInstance(db, bibleDb)

        progress.startPelteRio("gospel-start")
        eventually({ progress.getPelteRioProgress("gospel-start") }) { it != null }
        progress.setPelteRioDayProgress("gospel-start", "gospel-start-1", listOf("gospel-start-1-a"), true)
        // single() also fails if more than one day's progress was stored.
        val day = eventually({ progress.getPelteRioProgress("gospel-start")!!.daysProgress }) { it.isNotEmpty() }.single()
        assertEquals("gospel-start-1", day.dayId)
        assertEquals(listOf("gospel-start-1-a"), day.completedComponentIds)
        assertTrue(day.completedAt != null)
        // Saving day progress does not complete the plan, so the completed list stays empty until
        // setPelteRioCompleted runs.
        assertEquals(emptyList<Any>(), runBlocking { progress.getCompletedPelteRioList() })
        progress.setPelteRioCompleted("gospel-start")
        eventually({ progress.getCompletedPelteRioList() }) { it.isNotEmpty() }
        // A completed plan still appears among the started ones.
        assertEquals(listOf("gospel-start"), runBlocking { progress.getStartedPelteRioList() }.map { it.planId })

        val link = BibleLink("JHN", 3, 16)
        progress.startVersesPlan("verses")
        eventually({ progress.getVersesPlanProgress("verses") }) { it != null }
        progress.updateVersesPlanProgress("verses", link, VersesPlanProgress.Progress.TWO)
        val verses = eventually({ progress.getVersesPlanProgress("verses")!!.versesProgress }) { it.isNotEmpty() }
        // Progress.TWO is stored and read back with the value 2.
        assertEquals(2, verses.getValue(link).value)
        progress.deleteVersesPlanProgress("verses")
        eventually({ progress.getVersesPlanProgress("verses") }) { it == null }
        progress.deletePelteRioProgress("gospel-start")
        // Returns the null read once the deletion has landed, or the stale value on timeout, which
        // assertNull then rejects.
        assertNull(eventually({ progress.getPelteRioProgress("gospel-start") }) { it == null })

        runBlocking {
            // The visit flag starts false in a fresh BibleRoomDb and is read right after it is
            // set, without polling.
            assertFalse(progress.isBibleVisitedToday())
            progress.setBibleVisitedToday()
            assertTrue(progress.isBibleVisitedToday())
        }
    }
}
