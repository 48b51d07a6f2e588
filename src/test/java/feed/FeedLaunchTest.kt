package feed

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.feed.repo.ReviewsRoomDb
import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb
import ralleno.esd.ssplus.core.player.AudioPlaybackService
import ralleno.esd.ssplus.core.ui.widget.DailyProgress
import start.StartRun
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar

/**
 * The first launch and the feed from the start: a signed-in user's first launch passes the initializer (first-launch
 * load) and lands on the feed with its cards; a later launch runs the every-launch refresh only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedLaunchTest {

    private val run = StartRun()
    private val visited = mutableListOf<String>()

    @After
    fun tearDown() = run.close()

    /** The databases are process-wide: each test starts from none stored, as on a new install. */
    @Before
    fun emptyDatabases() {
        val app = RuntimeEnvironment.getApplication()
        val dbs = listOf(BibleRoomDb.Companion.getInstance(app), ReadingsRoomDb.Companion.getInstance(app), ReviewsRoomDb.getInstance(app))
        Thread { dbs.forEach { it.clearAllTables() } }.apply { start(); join() }
    }

    private fun launch() {
        visited.clear()
        run.launch()
        run.navController.addOnDestinationChangedListener { _, destination, _ ->
            visited += run.activity.resources.getResourceEntryName(destination.id)
        }
    }

    /** A second start of the app in the same process: the activity is made again. */
    private fun relaunch() {
        run.controller.pause().stop().destroy()
        launch()
    }

    private fun <T : View> view(id: Int): T? = run.activity.window.decorView.findViewById(id)

    @Test
    fun firstLaunchLoadsThroughTheInitializerAndFillsTheFeedCards() {
        signedIn()
        // the stand-in's morning reading holds a day dated today (the app compares UTC dates)
        run.server.readings().reading("m-2026")!!.addProperty("year", Calendar.getInstance().get(Calendar.YEAR))
        run.server.readings().day("m-2026-0102")!!.addProperty("date", LocalDate.now(ZoneOffset.UTC).toString())
        launch()
        assertTrue(run.runUntil { "initializerFragment" in visited && run.currentDestinationName() == "feedFragment" })
        assertFalse(prefs().getBoolean("IS_FIRST_LAUNCH", true))

        // the Bible card comes from the bundled default version the initializer loaded
        // the card may show before its content is bound (the app shows it empty meanwhile)
        assertTrue(run.runUntil { view<View>(R.id.feed_activity_bible_item_view)?.findViewById<TextView>(R.id.feed_activity_item_type_tv)?.text?.toString() == "Bible" })
        val bible = view<View>(R.id.feed_activity_bible_item_view)!!
        assertEquals(View.VISIBLE, bible.visibility)
        assertTrue(bible.findViewById<TextView>(R.id.feed_activity_item_content_tv).text.isNotBlank())
        assertTrue(run.runUntil { view<View>(R.id.feed_activity_morning_item_view)?.visibility == View.VISIBLE })
        val morning = view<View>(R.id.feed_activity_morning_item_view)!!
        assertTrue(morning.findViewById<TextView>(R.id.feed_activity_item_title_tv).text.startsWith("Patience"))

        // a tap opens today's reading day; back on the feed the daily progress counts it
        // the day screen binds the audio player; this test plays nothing, so the host refuses the bind
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AudioPlaybackService::class.java))
        morning.performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "readingDayFragment" })
        assertEquals("m-2026-0102", run.navController.currentBackStackEntry!!.arguments!!.getString("readingDayId"))
        run.navController.popBackStack()
        assertTrue(run.runUntil { view<DailyProgress>(R.id.feed_activity_daily_progress_view)?.progress == 25 })
    }

    @Test
    fun laterLaunchRunsTheRefreshAndNotTheFirstLaunchLoad() {
        signedIn()
        launch()
        assertTrue(run.runUntil { "initializerFragment" in visited && run.currentDestinationName() == "feedFragment" })
        val app = RuntimeEnvironment.getApplication()
        // the first-launch load would put the Bible versions back; the refresh leaves them
        Thread { BibleRoomDb.Companion.getInstance(app).clearAllTables() }.apply { start(); join() }
        run.server.posts().putPost("ru", com.google.gson.JsonParser.parseString(
            """{"id":"post-4","text":"Новый отзыв","source":"Youth Pages","cover":{"url":"https://files.example/p4.jpg"},
               "publicationDate":"2024-03-09T10:00:00.000Z","components":[],"type":"review"}""").asJsonObject)

        relaunch()
        assertTrue(run.runUntil {
            run.currentDestinationName() == "feedFragment" &&
                runBlocking { ReviewsRoomDb.getInstance(app).reviewsDao().getById("post-4") } != null
        })
        assertFalse("initializerFragment" in visited)
        assertEquals(0, runBlocking { BibleRoomDb.Companion.getInstance(app).versionDao().getTotalCount() })
    }

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE)

    /** A user signed in with a filled profile whose first launch has not run yet. */
    private fun signedIn() {
        prefs().edit().putBoolean("userLoggedIn", true).putBoolean("tourScreenViewed", true)
            .putBoolean("profileFilled", true).commit()
    }
}
