/*
 * Exercises the three DAOs of PeriodicalsRoomDb directly, and the mapping from the API response
 * tree to rows. setUp builds a fresh in-memory database before each test and tearDown closes it,
 * so no rows carry over between tests. runBlocking lets the suspend DAO calls run on the test
 * thread. The issue and article helpers derive the title and cover URL from the id, so an expected
 * row can be rebuilt from the same arguments.
 */
package app.periodicals.db

import android.app.Application
import androidx.room.Room
import app.i18n.DateFormatting
import app.periodicals.db.entities.Article
import app.periodicals.db.entities.Issue
import app.periodicals.repo.tree.ArticleResponse
import app.periodicals.repo.tree.Cover
import app.periodicals.repo.tree.IssueResponse
import com.google.gson.JsonParser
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
import ralleno.esd.ssplus.components.periodicals.repo.PeriodicalsRoomDb
import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodicalsRoomDbTest {

    private lateinit var db: PeriodicalsRoomDb

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PeriodicalsRoomDb::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * The year is nullable, so a row whose date string cannot be read, such as "bad date", can
     * still be stored.
     */
    private fun issue(id: String, periodicalId: String, date: String, year: Int?) =
        Issue(id, periodicalId, "Issue $id", date, year, "https://cdn.example/$id.jpg")

    /**
     * The author defaults to null, and the components are a fixed JSON string that no test reads.
     */
    private fun article(id: String, issueId: String, author: String? = null) =
        Article(id, issueId, "Article $id", author, "[{\"type\":\"p\"}]", "https://cdn.example/$id.jpg")

    @Test
    fun periodicalsAreListedByTypeAndFoundById() = runBlocking {
        val dao = db.periodicalDao()
        val m1 = Periodical("m1", "Magazine 1", "https://cdn.example/m1.jpg", Periodical.Type.MAGAZINE)
        val n1 = Periodical("n1", "Newspaper 1", "https://cdn.example/n1.jpg", Periodical.Type.NEWSPAPER)
        val m2 = Periodical("m2", "Magazine 2", "https://cdn.example/m2.jpg", Periodical.Type.MAGAZINE)
        dao.insertList(listOf(m1, n1, m2))
        // Inserting m2 again with a new title replaces the existing row; the list below still
        // holds two magazines.
        dao.insertList(listOf(m2.copy(title = "Magazine 2 renamed")))

        // n1 is left out by the type filter, and m1 comes before the renamed m2.
        assertEquals(listOf(m1, m2.copy(title = "Magazine 2 renamed")), dao.getByType(Periodical.Type.MAGAZINE))
        assertEquals(listOf(n1), dao.getByType(Periodical.Type.NEWSPAPER))
        assertEquals(n1, dao.getById("n1"))
        assertNull(dao.getById("x"))
    }

    @Test
    fun yearsAndIssuesOfAPeriodicalAreFilteredAndNewestFirst() = runBlocking {
        val dao = db.issueDao()
        dao.insertList(listOf(
            issue("i1", "m1", "2022-03-01T00:00:00.000Z", 2022),
            issue("i2", "m1", "2023-01-01T00:00:00.000Z", 2023),
            issue("i3", "m1", "2023-06-01T00:00:00.000Z", 2023),
            issue("i4", "m1", "bad date", null),
            issue("i5", "n1", "2024-01-01T00:00:00.000Z", 2024),
        ))

        // i4 has a null year and adds nothing. 2023 appears once even though two issues have it,
        // and i5's 2024 belongs to n1.
        assertEquals(listOf(2023, 2022), dao.getYears("m1"))
        // i3 from June comes before i2 from January: issues within a year are newest first.
        assertEquals(listOf("i3", "i2"), dao.getIssues("m1", 2023).map { it.id })
        // n1 has only a 2024 issue, so filtering on both the periodical and the year gives an
        // empty list, not null.
        assertEquals(emptyList<Issue>(), dao.getIssues("n1", 2023))
        // A row with a null year is still found by its id.
        assertEquals(issue("i4", "m1", "bad date", null), dao.getById("i4"))
    }

    @Test
    fun articlesOfAnIssueInStoredOrder() = runBlocking {
        val dao = db.articleDao()
        // The articles are inserted as a2, b1, a1, so i1's two articles are not in id order.
        dao.insertList(listOf(article("a2", "i1", "Author"), article("b1", "i2"), article("a1", "i1")))

        // getArticles keeps the insertion order, a2 before a1, and leaves out b1, which belongs to
        // i2.
        assertEquals(listOf(article("a2", "i1", "Author"), article("a1", "i1")), dao.getArticles("i1"))
        assertEquals(article("b1", "i2"), dao.getById("b1"))
        assertNull(dao.getById("a3"))
    }

    @Test
    fun issueTreeResponseMapsToRows() {
        val components = arrayOf(JsonParser.parseString("{\"type\":\"p\",\"text\":\"Hi\"}").asJsonObject)
        // toArticle takes the issue id from its argument, and the components array is serialized
        // into one JSON string.
        val articleRow = ArticleResponse("a1", "Title", Cover("https://cdn.example/a1.jpg"), components, null).toArticle("i1")
        assertEquals(Article("a1", "i1", "Title", null, "[{\"type\":\"p\",\"text\":\"Hi\"}]", "https://cdn.example/a1.jpg"), articleRow)

        // toIssue takes the periodical id and a DateFormatting. The year, 2023, is read from the
        // date string "2023-06-01T00:00:00.000Z".
        val issueRow = IssueResponse("i1", "Spring", "2023-06-01T00:00:00.000Z", Cover("https://cdn.example/i1.jpg"), emptyList())
            .toIssue("m1", DateFormatting("en"))
        assertEquals(issue("i1", "m1", "2023-06-01T00:00:00.000Z", 2023).copy(title = "Spring"), issueRow)
    }
}
