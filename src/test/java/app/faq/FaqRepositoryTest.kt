/*
 * Checks FAQ answers fetched through a FaqRepository built from its factories, against a
 * BackendServer that the app is pointed at through a system property. The server and repository
 * are fields, so each test instance gets its own pair, and tearDown stops the server and clears
 * the property so later tests don't reach a stopped URL.
 */
package app.faq

import android.app.Application
import app.faq.api.AnswersClient
import app.faq.repo.FaqRepository
import app.faq.repo.model.AnswerListResponse.AnswerResponse
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** FAQ answers (Q1) through FaqRepository and the client its factories build, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqRepositoryTest {

    private val server = BackendServer().start().pointAppHere()
    /**
     * The lambda builds the answers client when the repository factory asks for it, and the casts
     * narrow what each factory's get() returns to the types the test calls.
     */
    private val repo = FaqRepositoryFactory(FaqModule()) { FaqApiClientFactory(FaqModule()).get() as AnswersClient }
        .get() as FaqRepository

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun answersLoadInTheAskedLanguageCollapsed() = runBlocking {
        // A null second argument passes no Authorization value, so the answers load anonymously.
        val answers = repo.getAnswerList("en", null).answers
        assertEquals(3, answers.size)
        assertEquals(AnswerResponse("Can I read offline?",
            "Yes. Readings, lessons and downloaded Bible versions stay on the phone.", expanded = false), answers[1])
        // A regional tag such as "ru-RU" still selects the Russian answers, and a language with no
        // answers gives an empty list, not an error.
        assertEquals(listOf("Как отметить чтение прочитанным?"), repo.getAnswerList("ru-RU", null).answers.map { it.question })
        assertEquals(emptyList<AnswerResponse>(), repo.getAnswerList("de", null).answers)

        // An Authorization header, when sent, must carry a token the backend issued
        try {
            repo.getAnswerList("en", "Bearer unknown")
            // Reached only if the call returns, which turns a wrongly accepted token into a test
            // failure instead of a silent pass.
            throw AssertionError("expected 401")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }
}
