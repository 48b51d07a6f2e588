/*
 * The field initializers start BackendServer and point the app at it before the service is built,
 * so the Retrofit inside targets that server. tearDown stops the server and clears the base-URL
 * property so that no later test inherits the address.
 */
package app.remote.posts

import android.app.Application
import app.feed.di.ApiRetrofitFactory
import app.feed.di.AppModule
import backend.BackendServer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity
import retrofit2.Retrofit

/** Review posts through ReviewsApiService as PostsApi_Factory builds it on ApiRetrofitFactory's Retrofit, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewsApiServiceTest {

    private val server = BackendServer().start().pointAppHere()
    private val service = PostsApi_Factory.create { ApiRetrofitFactory(AppModule()).get() as Retrofit }.get()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun postsOfTheLanguageLoadIntoStorableEntities() = runBlocking {
        val posts = service.fetchReviewPosts("ru")
        assertEquals(listOf("post-1", "post-2", "post-3"), posts.map { it.id })
        // wrap, given a Gson, turns a fetched post into the stored entity, and the post's body
        // ends up in it as a JSON string.
        assertEquals(ReviewPostEntity("post-2", "Отзыв о концерте", "Weekly News", "https://files.example/posts/post-2.jpg",
            "2024-03-08T10:00:00.000Z", "[{\"type\":\"paragraph\",\"text\":\"Хор пел прекрасно.\"}]", false, "review"),
            ReviewPostEntity.wrap(posts[1], Gson()))
        // The language code picks the set of posts: English has a single one.
        assertEquals(listOf("post-en-1"), service.fetchReviewPosts("en").map { it.id })
    }
}
