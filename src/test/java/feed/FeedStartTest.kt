/*
 * Checks the plainest start: the preferences of a returning, signed-in user with a filled profile
 * are committed before launch. The feed must be the destination as soon as launch returns. The
 * daily progress title is awaited before its text is checked, and the screen is written to a PNG
 * under target/feed.
 */
package feed

import android.content.Context
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.bag.R
import start.StartRun
import java.io.File

/** A signed-in user with a filled profile starts the app and lands on the feed's activity page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedStartTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun signedInUserLandsOnFeedActivityPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE).edit()
            .putBoolean("userLoggedIn", true).putBoolean("tourScreenViewed", true).putBoolean("profileFilled", true)
            // a returning user: the first launch's load ran before
            .putBoolean("IS_FIRST_LAUNCH", false).commit()
        run.launch()
        // Checked without any wait, so the feed must already be current when launch returns.
        assertEquals("feedFragment", run.currentDestinationName())
        val root = run.activity.window.decorView
        // The title view may not be inflated yet right after launch, so the test polls until it
        // exists before reading it.
        assertTrue(run.runUntil { root.findViewById<View>(R.id.feed_activity_daily_progress_title_tv) != null })
        val title = root.findViewById<TextView>(R.id.feed_activity_daily_progress_title_tv)
        assertEquals("Daily progress", title.text.toString())
        run.writeScreen(File("target/feed/feed_start.png"))
    }
}
