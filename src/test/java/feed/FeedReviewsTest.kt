/*
 * Drives the feed's reviews tab through a full app start under Robolectric, and every test begins
 * with startOnReviews. That helper commits the signed-in flags, launches, waits for the tab's
 * unread counter to read 3 and pages the feed over to the reviews list. The view helpers search
 * the live activity's decor view on each call, so they return null until a screen is laid out, and
 * every wait therefore goes through run.runUntil with lookups that tolerate null. The reviews Room
 * database is one process-wide instance, and it is emptied before each test.
 */
package feed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.feed.repo.ReviewsRoomDb
import start.StartRun

/**
 * Reviews from the start: a signed-in start lands on the feed, its reviews tab lists the
 * stand-in's posts with the unread count, a post opens its details and counts as viewed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedReviewsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * StartRun and no run is shared.
     */
    private val run = StartRun()

    /**
     * Runs after every test, passed or failed, so the run is always closed before the next test
     * starts.
     */
    @After
    fun tearDown() = run.close()

    /** The reviews database is process-wide: each test starts with no post stored. */
    @Before
    fun emptyReviews() {
        val db = ReviewsRoomDb.getInstance(RuntimeEnvironment.getApplication())
        // Room refuses clearAllTables on the main thread, so the clearing runs on a separate
        // thread that is joined before the test goes on.
        Thread { db.clearAllTables() }.apply { start(); join() }
    }

    private fun <T : View> view(id: Int): T? = run.activity.window.decorView.findViewById(id)

    /**
     * Goes from the feed pager to its parent and then to the toolbar there, and takes the first
     * child of the toolbar's additional area as a TabLayout. It returns the custom view of tab
     * index 1. A missing link, or a first child that is not a TabLayout, yields null instead of
     * throwing, so the helper can be polled before the feed is built.
     */
    private fun reviewsTab(): View? =
        run.activity.window.decorView.findViewById<ViewPager2>(R.id.feed_view_pager)?.let { pager ->
            (pager.parent as View).findViewById<View>(R.id.view_common_tb)
        }?.let { toolbar -> (toolbar.findViewById<View>(R.id.common_toolbar_additional_tb) as android.view.ViewGroup).getChildAt(0) as? TabLayout }
            ?.getTabAt(1)?.customView

    /**
     * Returns the badge text only while the badge is visible, and null when it is hidden or the
     * tab is not there yet; "3" means three unread posts.
     */
    private fun unreadCount(): String? = reviewsTab()?.let { tab ->
        if (tab.findViewById<View>(R.id.tab_counter_tv).visibility == View.VISIBLE) tab.findViewById<TextView>(R.id.tab_counter_tv).text.toString() else null
    }

    private fun reviewList(): RecyclerView? = view(R.id.feed_review_rv)

    /**
     * The three flags mark a user who is signed in, has seen the tour and has a filled profile.
     * commit writes them synchronously, so launch already sees them.
     */
    private fun startOnReviews() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE).edit()
            .putBoolean("userLoggedIn", true).putBoolean("tourScreenViewed", true).putBoolean("profileFilled", true).commit()
        run.launch()
        // The count of 3 matches the three posts the server serves, none of which has been opened
        // yet.
        assertTrue(run.runUntil { run.currentDestinationName() == "feedFragment" && unreadCount() == "3" })
        assertEquals("Reviews", reviewsTab()!!.findViewById<TextView>(R.id.tab_name_tv).text.toString())
        // Page 1 of the pager is the reviews list, the same index as the tab read above.
        view<ViewPager2>(R.id.feed_view_pager)!!.currentItem = 1
        // Both conditions are needed: the tests read rows with getChildAt(0), which gives null
        // until the RecyclerView has laid out at least one child, even when the adapter already
        // holds three items.
        assertTrue(run.runUntil { (reviewList()?.adapter?.itemCount ?: 0) == 3 && reviewList()!!.childCount > 0 })
    }

    @Test
    fun reviewsTabListsThePostsNewestFirstWithTheUnreadCount() {
        startOnReviews()
        // Child 0 is the top row on screen, so checking the newest post's title here checks the
        // newest-first order.
        val first = reviewList()!!.getChildAt(0)
        assertEquals("Отзыв о концерте", first.findViewById<TextView>(R.id.feed_review_title_tv).text.toString())
        assertEquals("Weekly News", first.findViewById<TextView>(R.id.feed_review_source_tv).text.toString())
        // The unread marker is still shown because no post has been opened yet.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.feed_review_unread_view).visibility)
    }

    @Test
    fun openedReviewShowsItsContentAndIsMarkedViewed() {
        startOnReviews()
        // The top row is the post with id post-2, which the DAO checks below look up.
        reviewList()!!.getChildAt(0).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "feedReviewDetailsFragment" })
        assertTrue(run.runUntil { view<TextView>(R.id.feed_review_details_content_tv)?.text?.toString() == "Хор пел прекрасно." })
        assertEquals("Отзыв о концерте", view<TextView>(R.id.feed_review_details_title_tv)!!.text.toString())
        val dao = ReviewsRoomDb.getInstance(RuntimeEnvironment.getApplication()).reviewsDao()
        // getById is called inside runBlocking, and the stored viewed flag is read straight from
        // the database.
        assertTrue(runBlocking { dao.getById("post-2")!!.viewed })

        // back on the feed the unread count has fallen
        run.navController.popBackStack()
        // Opening one post takes the counter from 3 to 2.
        assertTrue(run.runUntil { run.currentDestinationName() == "feedFragment" && unreadCount() == "2" })
    }

    @Test
    fun failedRefreshKeepsTheStoredPostsAndTheirViewedFlag() {
        startOnReviews()
        reviewList()!!.getChildAt(0).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "feedReviewDetailsFragment" })
        val dao = ReviewsRoomDb.getInstance(RuntimeEnvironment.getApplication()).reviewsDao()
        // Polled instead of checked once, so the viewed flag is surely stored before the server
        // goes down.
        assertTrue(run.runUntil { runBlocking { dao.getById("post-2")!!.viewed } })

        // the next start cannot reach the backend: the refresh fails and leaves the stored posts
        run.server.stop()
        // Takes the activity down through its lifecycle before a second launch in the same
        // process, so the Room data and preferences written so far carry over into the next start.
        run.controller.pause().stop().destroy()
        run.launch()
        // With the server stopped, the counter stays at 2: the failed refresh neither removes the
        // three stored posts nor clears post-2's viewed flag.
        assertTrue(run.runUntil { run.currentDestinationName() == "feedFragment" && unreadCount() == "2" })
        assertEquals(3, runBlocking { dao.getAll() }.size)
        assertTrue(runBlocking { dao.getById("post-2")!!.viewed })
    }
}
