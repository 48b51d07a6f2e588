package app.study

import android.app.Application
import app.study.plans.network.StudyPlansApiFactory
import app.study.plans.network.StudyPlansRepo
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import javax.inject.Provider

/**
 * The study plans catalogue through the app's StudyApiProvider (study_api_base_url passed
 * through BaseUrls) and StudyPlansApiFactory's StudyPlansRepo, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyPlansNetworkTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start().pointAppHere()
    }

    @After
    fun tearDown() {
        server.stop()
        // System properties are JVM-wide, so clearing this keeps later tests from resolving the
        // base URL of a server that is already stopped.
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    private fun plansRepo(): StudyPlansRepo {
        // The provider's result is cast to Retrofit, and the application is handed over through a
        // Provider that is only read when asked for.
        val retrofit = StudyApiProvider(StudyModule(), Provider { RuntimeEnvironment.getApplication() }).get() as Retrofit
        return StudyPlansApiFactory.create(Provider { retrofit }).get()
    }

    @Test
    fun studyPlansLoad_andFollowTheServersCatalogue() = runBlocking {
        val first = plansRepo().fetchStudyPlans()
        assertEquals(listOf("faith", "peace", "hope"), first.plans.map { it.id })
        assertEquals(listOf("HEB:11:1", "PRO:3:5", "ROM:10:17"), first.plans[0].verses)
        assertEquals(server.study().updatedAt(), first.updatedAt)

        server.study().removePlan("hope")
        server.study().putPlan("love", "Love", "About love.", "1CO:13:4")
        // A new repository and client are built for the second fetch, so nothing from the first
        // request carries over.
        val second = plansRepo().fetchStudyPlans()
        assertEquals(listOf("faith", "peace", "love"), second.plans.map { it.id })
        // Any edit to the catalogue must yield a different updatedAt, here after one removal and
        // one addition.
        assertNotEquals(first.updatedAt, second.updatedAt)
    }
}
