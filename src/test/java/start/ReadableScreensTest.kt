/*
 * Seeds the signed-in flags, then through StartRun opens the drawer and goes to six drawer
 * destinations in turn, saving a PNG of each once a toolbar title shows and the drawer is closed.
 * Titles come from a walk of the view tree under the main nav host. A collapsing layout's title is
 * taken when it draws one, and otherwise the toolbar's own. The test fails if any title looks like
 * a resource key, then saves the feed's reviews page and the first review's details.
 */
package start

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ralleno.esd.bag.R
import java.io.File

/**
 * The screens of the build reached from the drawer, drawn as StartApp draws them: each toolbar
 * title shown is translated (no raw key such as app_name) and the screens are written to
 * target/screens/ to be looked at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadableScreensTest {

    /**
     * Each test gets a fresh StartRun, which starts its backend server when constructed.
     * tearDown's close destroys the activity, stops that server and clears the base-URL property.
     */
    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    /**
     * Pre-order walk: the view first, then each child's subtree in index order. A view that is not
     * a ViewGroup gives a list holding only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The titles the screen's toolbars show (the collapsing layout's title, the toolbar's own title). */
    private fun titles(): List<String> = views(run.activity.findViewById(R.id.main_host_fragment)).flatMap { v ->
        when (v) {
            is CollapsingToolbarLayout -> listOfNotNull(v.title?.toString()?.takeIf { v.isTitleEnabled })
            // a collapsing layout that draws the title hides the toolbar's own
            is Toolbar -> listOfNotNull(v.title?.toString()?.takeIf { (v.parent as? CollapsingToolbarLayout)?.isTitleEnabled != true })
            else -> emptyList()
        }
    }.filter { it.isNotEmpty() }

    @Test
    fun drawerScreensShowTranslatedTitles() {
        // commit writes at once, so the flags are stored before launch reads them. StartShellTest
        // shows that with all three set, the splash routes to the main screens.
        RuntimeEnvironment.getApplication().getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE).edit()
            .putBoolean("userLoggedIn", true).putBoolean("tourScreenViewed", true).putBoolean("profileFilled", true)
            .commit()
        run.launch()
        // past the first-launch load, so that the lists hold the stand-in's data
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE)
        assertTrue(run.runUntil { run.currentDestinationName() == "feedFragment" && !prefs.getBoolean("IS_FIRST_LAUNCH", true) })
        run.activity.openDrawer()
        // Waits until the side menu is at x >= 0, fully slid in. The result is not asserted, so a
        // timeout still takes the screenshot.
        run.runUntil { run.activity.findViewById<View>(R.id.sideMenu).x >= 0f }
        run.writeScreen(File("target/screens/drawer.png"))

        // Matches lower-case words joined by underscores, such as app_name. A single word such as
        // feed has no underscore and passes.
        val raw = Regex("^[a-z]+(_[a-z]+)+$")
        val shown = mutableListOf<String>()
        for (screen in listOf(R.id.feedFragment, R.id.sSchoolGuideListFragment, R.id.readingsFragment,
                R.id.periodicalsHomeFragment, R.id.faqFragment, R.id.privacyAndTermsFragmentMainGraph)) {
            val name = run.activity.resources.getResourceEntryName(screen)
            run.navController.navigate(screen)
            assertTrue(run.runUntil { run.currentDestinationName() == name && titles().isNotEmpty() })
            // Navigating can leave the drawer open. Waiting for x <= -width means the side menu is
            // wholly off the left edge before the screenshot.
            run.activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.root).closeDrawers()
            run.runUntil { run.activity.findViewById<View>(R.id.sideMenu).let { it.x <= -it.width } }
            run.writeScreen(File("target/screens/$name.png"))
            // The screen-name prefix makes the failure message name the screen. The check below
            // strips it again with substringAfter.
            shown += titles().map { "$name: $it" }
        }
        assertTrue(shown.joinToString(), shown.none { raw.matches(it.substringAfter(": ")) })

        // the feed's reviews tab and a review's details
        run.navController.navigate(R.id.feedFragment)
        assertTrue(run.runUntil { run.activity.findViewById<View>(R.id.feed_view_pager) != null })
        // Page index 1 of the feed pager holds the reviews list that is waited for next.
        run.activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.feed_view_pager).currentItem = 1
        assertTrue(run.runUntil { (run.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.feed_review_rv)?.childCount ?: 0) > 0 })
        run.activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.root).closeDrawers()
        run.runUntil { run.activity.findViewById<View>(R.id.sideMenu).let { it.x <= -it.width } }
        run.writeScreen(File("target/screens/feed_reviews.png"))
        // Clicks the first row shown. The next wait passes once the details text is not empty.
        run.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.feed_review_rv).getChildAt(0).performClick()
        assertTrue(run.runUntil { run.activity.findViewById<TextView>(R.id.feed_review_details_content_tv)?.text?.isNotEmpty() == true })
        run.activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.root).closeDrawers()
        run.runUntil { run.activity.findViewById<View>(R.id.sideMenu).let { it.x <= -it.width } }
        run.writeScreen(File("target/screens/feed_review_details.png"))
    }
}
