/*
 * Checks PeriodicalsRepo end to end. Each test starts a BackendServer, builds the API client
 * through PeriodicalsApiClientFactory and writes into a fresh in-memory PeriodicalsRoomDb. The
 * first test runs onFirstLaunch once, then reads back periodicals by type, years and issues newest
 * first, and articles in the server's order. The second test edits the server's JSON between
 * launches: a repeated onFirstLaunch changes nothing once rows exist, onEveryLaunch pulls the
 * edits in, and with the server stopped the stored rows stay. tearDown stops the server, clears
 * the base URL property and closes the database.
 */
package app.periodicals.api

import android.app.Application
import androidx.room.Room
import app.i18n.DateFormatting
import app.periodicals.PeriodicalsApiClientFactory
import app.periodicals.PeriodicalsModule
import app.periodicals.db.entities.Article
import app.periodicals.db.entities.Issue
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.periodicals.repo.PeriodicalsRoomDb
import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical

/** Periodicals data through PeriodicalsRepo against the backend stand-in and a real in-memory PeriodicalsRoomDb. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodicalsRepoTest {

    /**
     * The server is started and pointed to before the client field below is built, because
     * property initializers run top to bottom.
     */
    private val server = BackendServer().start().pointAppHere()
    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PeriodicalsRoomDb::class.java)
        .allowMainThreadQueries().build()
    private val client = PeriodicalsApiClientFactory(PeriodicalsModule()).get() as PeriodicalsApiClient
    private val repo = PeriodicalsRepo(db, client, DateFormatting("en"))

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps the next test from resolving the base URL of a server that
        // is already stopped.
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
        db.close()
    }

    @Test
    fun firstLaunchStoresPeriodicalsByTypeWithYearsIssuesAndArticles() = runBlocking {
        PeriodicalsRepo.onFirstLaunch(repo)

        assertEquals(listOf(
            Periodical("herald", "Church Herald", "https://files.example/periodicals/herald.jpg", Periodical.Type.MAGAZINE),
            Periodical("youth", "Youth Pages", "https://files.example/periodicals/youth.jpg", Periodical.Type.MAGAZINE)),
            repo.getPeriodicals(Periodical.Type.MAGAZINE))
        // At first launch "news" is the only newspaper in the server's data, so the magazines
        // never appear in this list.
        assertEquals(listOf("news"), repo.getPeriodicals(Periodical.Type.NEWSPAPER).map { it.id })
        assertEquals("Church Herald", repo.getPeriodical("herald")!!.title)

        // years of one periodical, newest first; the issues of a year, newest first
        assertEquals(listOf(2024, 2023), repo.getYears("herald"))
        assertEquals(listOf(2024), repo.getYears("news"))
        // Within 2024 the March issue comes before the January one, and the 2023 issue is left out
        // by the year filter.
        assertEquals(listOf("herald-2024-03", "herald-2024-01"), repo.getIssues("herald", 2024).map { it.id })
        assertEquals(listOf("herald-2023-12"), repo.getIssues("herald", 2023).map { it.id })
        // The year field, 2024, is filled in by the repo from the ISO date string, which is stored
        // unchanged.
        assertEquals(Issue("herald-2024-03", "herald", "Herald, March 2024", "2024-03-01T00:00:00.000Z", 2024,
            "https://files.example/periodicals/herald-2024-03.jpg"), repo.getIssue("herald-2024-03"))

        // the articles of an issue in the server's order; one article with its components
        assertEquals(listOf("herald-2024-03-a1", "herald-2024-03-a2"), repo.getArticles("herald-2024-03").map { it.id })
        assertEquals(listOf("youth-2024-02-a1"), repo.getArticles("youth-2024-02").map { it.id })
        // The author is null and the article's components are kept as one JSON array string, not
        // as separate rows.
        assertEquals(Article("herald-2024-03-a2", "herald-2024-03", "Letters", null,
            "[{\"type\":\"paragraph\",\"text\":\"Readers write back.\"}]",
            "https://files.example/periodicals/herald-2024-03-a2.jpg"), repo.getArticle("herald-2024-03-a2"))
        // An unknown article id yields null rather than an exception.
        assertNull(repo.getArticle("nope"))
    }

    @Test
    fun everyLaunchRefreshesWhatTheFirstLaunchKeeps() = runBlocking {
        PeriodicalsRepo.onFirstLaunch(repo)
        // This edits the server's in-memory JSON for "youth": it renames the periodical and adds a
        // 2022 issue with no articles.
        server.periodicals().periodical("youth")!!.apply {
            addProperty("title", "Youth")
            getAsJsonArray("issues").add(JsonParser.parseString(
                "{\"id\":\"youth-2022-09\",\"title\":\"Youth Pages, September 2022\",\"date\":\"2022-09-01T00:00:00.000Z\"," +
                    "\"cover\":{\"url\":\"https://files.example/y.jpg\"},\"articles\":[]}"))
        }
        // Adds a second newspaper that did not exist at the first launch.
        server.periodicals().putPeriodical(JsonParser.parseString(
            "{\"id\":\"daily\",\"title\":\"Daily\",\"type\":\"newspaper\",\"cover\":{\"url\":\"https://files.example/d.jpg\"},\"issues\":[]}")
            as JsonObject)

        // Something is stored already: the first launch does not fetch again
        PeriodicalsRepo.onFirstLaunch(repo)
        // The rename has not arrived yet: the title is still the one stored at the first launch.
        assertEquals("Youth Pages", repo.getPeriodical("youth")!!.title)
        assertEquals(listOf("news"), repo.getPeriodicals(Periodical.Type.NEWSPAPER).map { it.id })

        PeriodicalsRepo.onEveryLaunch(repo)
        // After onEveryLaunch the title matches the edited server data.
        assertEquals("Youth", repo.getPeriodical("youth")!!.title)
        // The added 2022 issue brings a new year, listed after 2024 because years are newest
        // first.
        assertEquals(listOf(2024, 2022), repo.getYears("youth"))
        // The new newspaper is listed after the one that was already stored.
        assertEquals(listOf("news", "daily"), repo.getPeriodicals(Periodical.Type.NEWSPAPER).map { it.id })

        // Without the server every launch keeps the stored data
        server.stop()
        // With the server stopped, onEveryLaunch leaves the stored periodicals as they were and
        // the test does not fail.
        PeriodicalsRepo.onEveryLaunch(repo)
        assertEquals(listOf("herald", "youth"), repo.getPeriodicals(Periodical.Type.MAGAZINE).map { it.id })
    }
}
