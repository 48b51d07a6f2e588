/*
 * Exercises ReviewsRoomDb's DAO directly on a fresh in-memory database per test: insert, read by
 * id, update, delete all, and the unread count LiveData. It also checks how ReviewPostEntity.wrap
 * flattens a network Post into a stored entity. Entities are compared by value, so the post helper
 * builds identical rows for the same arguments.
 */
package app.feed.repo

import android.app.Application
import androidx.lifecycle.Observer
import androidx.room.Room
import app.periodicals.api.responses.Cover
import com.google.gson.Gson
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowLooper
import ralleno.esd.ssplus.components.feed.repo.ReviewsRoomDb
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity
import ralleno.esd.ssplus.components.feed.repo.net.data.Post
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewsRoomDbTest {

    /**
     * Rebuilt in setUp before every test, so no rows carry over between tests.
     */
    private lateinit var db: ReviewsRoomDb

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ReviewsRoomDb::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * The day of month is the id's last digit, so "p3" is newer than "p1" and the date comparator
     * orders p3, p2, p1. Ids must therefore end in a digit from 1 to 9 to give a valid date.
     */
    private fun post(id: String, viewed: Boolean = false) =
        ReviewPostEntity(id, "text $id", "source $id", "https://cdn.example/$id.jpg", "2024-03-0${id.last()}T10:00:00.000Z",
            "[{\"type\":\"p\"}]", viewed, "review")

    /** Waits for the LiveData's background query and returns the value it posts. */
    private fun unreadCount(): Int? {
        val live = db.reviewsDao().unreadCountLiveData()
        val values = mutableListOf<Int?>()
        val observer = Observer<Int> { values.add(it) }
        live.observeForever(observer)
        val deadline = System.currentTimeMillis() + 5000
        while (values.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        live.removeObserver(observer)
        return values.lastOrNull()
    }

    @Test
    fun postsAreStoredReadBackUpdatedAndCountedUnread() = runBlocking {
        val dao = db.reviewsDao()
        dao.insertList(listOf(post("p1"), post("p2", viewed = true), post("p3")))

        // getAll promises no order, so rows are sorted by id before comparing.
        assertEquals(listOf(post("p1"), post("p2", viewed = true), post("p3")), dao.getAll().sortedBy { it.id })
        // ReviewsRepo.getAll: newest publication date first
        assertEquals(listOf("p3", "p2", "p1"), dao.getAll().sortedWith(ReviewPostDateComparator()).map { it.id })
        assertEquals(post("p3"), dao.getById("p3"))
        assertNull(dao.getById("p4"))
        // p1 and p3 are unread, and p2 was inserted viewed.
        assertEquals(2, unreadCount())

        // opening a post marks it viewed
        dao.update(dao.getById("p1")!!.apply { viewed = true })
        assertTrue(dao.getById("p1")!!.viewed)
        assertFalse(dao.getById("p3")!!.viewed)
        assertEquals(1, unreadCount())

        // a refresh replaces everything
        dao.deleteAll()
        // The two p3 rows in one insertList collide, and the later one ("new") is the one kept, as
        // the next assertion shows.
        dao.insertList(listOf(post("p3"), post("p3").copy(text = "new"), post("p5")))
        assertEquals(listOf("new" to "p3", "text p5" to "p5"), dao.getAll().map { it.text to it.id }.sortedBy { it.second })
        // Both remaining rows, p3 and p5, were inserted unviewed.
        assertEquals(2, unreadCount())
    }

    @Test
    fun wrappedPostKeepsCoverUrlAndComponentsJson() {
        val components = JsonParser.parseString("[{\"type\":\"text\",\"value\":\"Hi\"}]")
        // wrap keeps only the cover's URL string and serializes the components JsonElement to JSON
        // text with the given Gson. A wrapped post starts unviewed.
        val entity = ReviewPostEntity.wrap(
            Post("p1", "t", "s", Cover("https://cdn.example/c.jpg"), "2024-03-01", components, "review"), Gson())
        assertEquals(
            ReviewPostEntity("p1", "t", "s", "https://cdn.example/c.jpg", "2024-03-01", "[{\"type\":\"text\",\"value\":\"Hi\"}]", false, "review"),
            entity)
    }
}
