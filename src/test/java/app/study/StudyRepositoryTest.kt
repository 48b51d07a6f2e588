package app.study

import android.app.Application
import androidx.room.Room
import app.profile.repo.ProfileRepo
import app.study.plans.network.StudyPlansApiFactory
import app.study.repo.StudyRepository
import backend.BackendServer
import com.andreacioccarelli.cryptoprefs.CryptoPrefs
import com.google.gson.internal.UnsafeAllocator
import kotlinx.coroutines.runBlocking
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
import ralleno.esd.ssplus.components.study.repo.StudyRoomDb
import retrofit2.Retrofit
import javax.inject.Provider

/**
 * Study plans through StudyRepository on a real in-memory StudyRoomDb, synced from the
 * backend stand-in: catalogue sync, start/stop, verse progress, plan reset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var db: StudyRoomDb
    private lateinit var repo: StudyRepository

    @Before
    fun setUp() {
        server = BackendServer().start().pointAppHere()
        // The in-memory database starts empty for each test and is discarded when tearDown closes
        // it.
        db = Room.inMemoryDatabaseBuilder(context, StudyRoomDb::class.java).build()
        val retrofit = StudyApiProvider(StudyModule(), Provider { context }).get() as Retrofit
        // The paths tested here never use the profile repository.
        val profileRepo = UnsafeAllocator.create().newInstance(ProfileRepo::class.java)
        repo = StudyRepository(db, profileRepo, StudyPlansApiFactory.newInstance(retrofit), CryptoPrefs(context, "study-test", "key"))
        // The constructor creates "my_plan" on its own scope.
        val until = System.currentTimeMillis() + 5000
        // This polls every 20 ms for up to five seconds. If the row never appears, the loop ends
        // quietly and the checks on "my_plan" fail later instead.
        while (runBlocking { db.studyDao().getItemExist("my_plan") } == 0 && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun catalogueSync_keepsStartedPlansAndDropsRemovedOnes() = runBlocking {
        repo.fetchStudyPlans()
        // The ids are sorted because only membership is checked here, not the order the repository
        // returns.
        assertEquals(listOf("faith", "hope", "peace"), repo.getPlansList().map { it.studyPlan.id }.sorted())
        assertEquals(listOf(BibleLink("PHP", 4, 6), BibleLink("JHN", 14, 27)),
            repo.getStudyPlanById("peace").studyVerseList.map { it.link })
        assertEquals(listOf("my_plan"), repo.getStartedStudyList().map { it.studyPlan.id })

        repo.startPlan(repo.getStudyPlanById("peace"))
        server.study().removePlan("peace")
        server.study().removePlan("hope")
        repo.fetchStudyPlans()
        assertEquals(listOf("faith", "peace"), repo.getPlansList().map { it.studyPlan.id }.sorted())
        // "peace" was started, so it stays after the server drops it. "hope" was never started and
        // disappears from the local list.
        assertEquals(listOf("my_plan", "peace"), repo.getStartedStudyList().map { it.studyPlan.id }.sorted())
    }

    @Test
    fun startStop_verseProgress_planReset() = runBlocking {
        repo.fetchStudyPlans()
        val faith = repo.getStudyPlanById("faith")
        repo.startPlan(faith)
        assertEquals(listOf("faith"), repo.getStartedPlansById(listOf("faith", "hope")).map { it.studyPlan.id })

        val verse = faith.studyVerseList.first()
        repeat(7) { repo.updateStudyVerseProgress(verse.id) }
        // Seven updates leave the progress at 5, so each verse's progress stops at that value.
        assertEquals(5, repo.getStudyVerseById(verse.id).verseProgress)
        repo.updateStudyVerseProgress(faith.studyVerseList[1].id)
        repo.resetStudyVerseProgress(verse.id)
        // The first verse was reset, the second was raised once, and the third was never touched,
        // which gives 0, 1, 0.
        assertEquals(listOf(0, 1, 0), repo.getStudyPlanById("faith").studyVerseList.map { it.verseProgress })
        repo.updateStudyVerseProgress(verse.id)
        repo.resetPlanProgress("faith")
        assertEquals(listOf(0, 0, 0), repo.getStudyPlanById("faith").studyVerseList.map { it.verseProgress })

        repo.updateStudyVerseProgress(verse.id)
        repo.removePlan("faith")
        assertNull(repo.getStudyPlanById("faith").started)
        // Removing a plan clears its started mark and also zeroes the progress of its verses.
        assertEquals(0, repo.getStudyVerseById(verse.id).verseProgress)

        val hope = repo.getStudyPlanById("hope")
        repo.startPlan(hope)
        repo.removePlanFromStarted(hope)
        // The assertion reads the same object that was passed in, so removePlanFromStarted changes
        // that instance as well as the stored row.
        assertNull(hope.started)
        assertEquals(listOf("my_plan"), repo.getStartedStudyList().map { it.studyPlan.id })

        repo.addVerseToMyList(BibleLink("PSA", 23, 1))
        assertEquals(listOf(BibleLink("PSA", 23, 1)), repo.getStudyPlanById("my_plan").studyVerseList.map { it.link })
        repo.removeAllVersesFromMyList()
        // Clearing the own list leaves "my_plan" itself in place with no verses.
        assertEquals(emptyList<Any>(), repo.getStudyPlanById("my_plan").studyVerseList)
    }
}
