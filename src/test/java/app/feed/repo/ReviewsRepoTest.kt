/*
 * Checks ReviewsRepo end to end: posts fetched from BackendServer are stored in an in-memory
 * ReviewsRoomDb, read back newest first, and counted unread through LiveData. The repository comes
 * from its factory, with lambdas supplying Gson, the database, the posts API built on the app's
 * Retrofit, and a LoginRepo. The one test is a single sequence: first fetch, marking a post
 * viewed, a refresh after the server's posts change, and a fetch with the server stopped. Each
 * step relies on the rows the previous step left.
 */
package app.feed.repo

import android.app.Application
import androidx.lifecycle.Observer
import androidx.room.Room
import app.feed.di.ApiRetrofitFactory
import app.feed.di.AppModule
import app.feed.di.ReviewsRepositoryFactory
import app.profile.repo.LoginRepo
import app.remote.posts.PostsApi_Factory
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import com.google.gson.internal.UnsafeAllocator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ralleno.esd.ssplus.components.feed.repo.ReviewsRoomDb
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/** Review posts through ReviewsRepo against the backend stand-in and a real in-memory ReviewsRoomDb. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewsRepoTest {

    private val server = BackendServer().start().pointAppHere()
    /**
     * allowMainThreadQueries lets the runBlocking test body call the DAO on the test thread
     * without Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ReviewsRoomDb::class.java)
        .allowMainThreadQueries().build()
    // The paths tested here never use the login repository.
    private val loginRepo = UnsafeAllocator.create().newInstance(LoginRepo::class.java)
    /**
     * The posts API uses the Retrofit from ApiRetrofitFactory, created after the server has set
     * the base URL property.
     */
    private val repo = ReviewsRepositoryFactory(AppModule(), { Gson() }, { db },
        PostsApi_Factory.create { ApiRetrofitFactory(AppModule()).get() as Retrofit }, { loginRepo }).get() as ReviewsRepo

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
        db.close()
    }

    /** Waits for the LiveData's background query and returns the value it posts. */
    private fun unreadCount(): Int? {
        // observeForever makes the LiveData active so Room starts its query. The loop idles the
        // main looper in 10 ms steps until a value is delivered or 5 s pass, and a timeout returns
        // null, which fails the comparison. The observer is removed so each call starts fresh.
        val live = repo.getUnreadCountLiveData()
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
    fun reviewsLoadNewestFirstAndAViewedOneLeavesTheUnreadCount() = runBlocking {
        repo.fetchReviews()
        assertEquals(listOf("post-2", "post-1", "post-3"), repo.getAll().map { it.id })
        // All three fetched posts start unread.
        assertEquals(3, unreadCount())

        // the details screen marks the post viewed
        repo.update(repo.getById("post-1")!!.apply { viewed = true })
        // Marking post-1 viewed lowers the count from 3 to 2.
        assertEquals(2, unreadCount())

        // A refresh keeps the viewed flags, takes changed posts and drops those the server no longer has
        server.posts().removePost("post-3")
        // post-4 is added under the language key "ru" and is expected to sort ahead of the
        // existing posts.
        server.posts().putPost("ru", (JsonParser.parseString(
            "{\"id\":\"post-4\",\"text\":\"Новый\",\"source\":\"s\",\"cover\":{\"url\":\"https://files.example/4.jpg\"}," +
                "\"publicationDate\":\"2024-04-01T10:00:00.000Z\",\"components\":[],\"type\":\"review\"}") as JsonObject))
        repo.fetchReviews()
        assertEquals(listOf("post-4", "post-2", "post-1"), repo.getAll().map { it.id })
        assertTrue(repo.getById("post-1")!!.viewed)
        // 2 = post-4 and post-2, which are unread. post-1 was viewed and post-3 is gone.
        assertEquals(2, unreadCount())

        // Without the server the stored posts stay
        server.stop()
        // With the server stopped, the fetch must not throw out of runBlocking, and the assertion
        // below shows the rows are left untouched.
        repo.fetchReviews()
        assertEquals(listOf("post-4", "post-2", "post-1"), repo.getAll().map { it.id })
    }
}
