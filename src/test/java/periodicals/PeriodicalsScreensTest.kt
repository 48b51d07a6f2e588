/*
 * Walks the periodicals section through the real UI. It goes from drawer item 8 to the home pager,
 * then to a magazine's years, a year's issues, an issue's articles and one article's page,
 * checking the destination name and the listed texts at each level. The helpers read only rows a
 * RecyclerView has laid out, so each step first polls run.runUntil for the expected rows. The
 * periodicals Room database outlives a test, so teardown empties it once the run is closed. The
 * failure test instead puts a row in itself after stopping the server.
 */
package periodicals

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.periodicals.repo.PeriodicalsRoomDb
import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical
import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment
import start.StartRun

/**
 * Periodicals as a user reaches them: drawer -> periodicals home with the magazines
 * and newspapers of the backend stand-in, a periodical's years (newest first), a year's issues, an
 * issue's articles (title and author in their own views), an article's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PeriodicalsScreensTest {

    private val run = StartRun()

    @After
    fun tearDown() {
        run.close()
        // the database instance is kept per process (companion): the next test starts with no periodicals
        val db = PeriodicalsRoomDb.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        // Room refuses clearAllTables on the main thread, so a joined separate thread does it
        // before the next test can start.
        Thread { db.clearAllTables() }.apply { start(); join() }
    }

    private fun root(): View = run.activity.window.decorView

    private fun list(id: Int): RecyclerView? = root().findViewById(id)

    /** The texts of view [textId] in the rows of list [listId] as shown (null for a hidden view). */
    private fun texts(listId: Int, textId: Int): List<String?> {
        // Gives an empty list while the list view is not in the tree, and the isNotEmpty waits
        // poll on exactly that.
        val rv = list(listId) ?: return emptyList()
        // Covers only attached children in layout order, not every adapter item, and every row
        // must contain a view with textId.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(textId) }
            .map { if (it.visibility == View.VISIBLE) it.text.toString() else null }
    }

    /**
     * Works by adapter position, not child index, and the holder must already be bound; callers
     * therefore wait for findViewHolderForAdapterPosition to return non-null first.
     */
    private fun tapRow(listId: Int, position: Int) {
        list(listId)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun openPeriodicals() {
        run.launch()
        // The second argument fires the item's click handling, so the selection navigates to the
        // periodicals home and does not only highlight the item.
        run.activity.binding.drawer.setSelection(8L, true)
        // Not asserted here: if the magazines never show up, the destination check and the later
        // assertions report it.
        run.runUntil { texts(R.id.periodicals_magazine_rv, R.id.periodicals_title_tv).isNotEmpty() }
        assertEquals("periodicalsHomeFragment", run.currentDestinationName())
    }

    @Test
    fun magazinesNewspapersYearsIssuesArticlesAndArticle() {
        openPeriodicals()
        // The two magazines must appear in exactly this order.
        assertEquals(listOf("Church Herald", "Youth Pages"), texts(R.id.periodicals_magazine_rv, R.id.periodicals_title_tv))
        // Page 1 of the home pager is the newspapers list; page 0 is the magazines.
        root().findViewById<ViewPager2>(R.id.periodicals_home_view_pager).currentItem = 1
        run.runUntil { texts(R.id.periodicals_newspaper_rv, R.id.periodicals_title_tv).isNotEmpty() }
        assertEquals(listOf("Weekly News"), texts(R.id.periodicals_newspaper_rv, R.id.periodicals_title_tv))

        root().findViewById<ViewPager2>(R.id.periodicals_home_view_pager).currentItem = 0
        run.runUntil { list(R.id.periodicals_magazine_rv)?.findViewHolderForAdapterPosition(0) != null }
        tapRow(R.id.periodicals_magazine_rv, 0)
        // The first magazine has two years, and each year row is itself a TextView, read directly
        // below.
        run.runUntil { list(R.id.periodicals_years_rv)?.childCount == 2 }
        assertEquals("periodicalsYearsFragment", run.currentDestinationName())
        assertEquals("Church Herald", root().findViewById<Toolbar>(R.id.periodicals_years_tb).title)
        val years = list(R.id.periodicals_years_rv)!!
        // Newest year first: 2024 comes before 2023.
        assertEquals(listOf("2024", "2023"), (0 until years.childCount).map { (years.getChildAt(it) as TextView).text.toString() })

        // Position 0 is 2024, whose two issues are listed next.
        tapRow(R.id.periodicals_years_rv, 0)
        run.runUntil { texts(R.id.periodicals_issues_rv, R.id.periodicals_title_tv).size == 2 }
        assertEquals("issuesFragment", run.currentDestinationName())
        // Within the year, the issues are also listed newest first.
        assertEquals(listOf("Herald, March 2024", "Herald, January 2024"), texts(R.id.periodicals_issues_rv, R.id.periodicals_title_tv))
        // Only checks that the date mentions the year, so the date format is left open.
        assertTrue(texts(R.id.periodicals_issues_rv, R.id.periodicals_date_tv)[0]!!.contains("2024"))

        tapRow(R.id.periodicals_issues_rv, 0)
        run.runUntil { texts(R.id.periodicals_articles_rv, R.id.periodicals_article_title_tv).size == 2 }
        assertEquals("articlesFragment", run.currentDestinationName())
        assertEquals("Herald, March 2024", root().findViewById<Toolbar>(R.id.periodicals_articles_tb).title)
        assertEquals(listOf("Spring in the garden", "Letters"), texts(R.id.periodicals_articles_rv, R.id.periodicals_article_title_tv))
        // the second article has no author: its author view is hidden
        assertEquals(listOf("M. Koval", null), texts(R.id.periodicals_articles_rv, R.id.periodicals_article_author_tv))

        // The title is polled because the article page fills its views after the navigation.
        tapRow(R.id.periodicals_articles_rv, 0)
        val title = { root().findViewById<TextView>(R.id.periodicals_read_article_title_tv)?.text?.toString() }
        run.runUntil { title() == "Spring in the garden" }
        assertEquals("articleDetailedFragment", run.currentDestinationName())
        assertEquals("M. Koval", root().findViewById<TextView>(R.id.periodicals_read_article_author_tv).text.toString())
        // The WebView's shadow exposes the last loaded URL and the JavaScript interfaces
        // registered on the view.
        val web = shadowOf(root().findViewById<WebView>(R.id.periodicals_read_article_wv))
        // The page loads a bundled asset, and the article body reaches it through the bridge
        // checked next.
        assertEquals("file:///android_asset/index.html", web.lastLoadedUrl)
        // AndroidContent is the name under which ContentBridge is registered; its getContent must
        // hold the first article's body text.
        val bridge = web.getJavascriptInterface("AndroidContent") as ArticleDetailedFragment.ContentBridge
        assertTrue(bridge.getContent().contains("The first shoots are up."))
    }

    /** The user's avatar on a periodical's toolbar opens the profile destination. */
    @Test
    fun toolbarAvatarOpensProfile() {
        openPeriodicals()
        run.runUntil { list(R.id.periodicals_magazine_rv)?.findViewHolderForAdapterPosition(0) != null }
        tapRow(R.id.periodicals_magazine_rv, 0)
        val avatar = { root().findViewById<Toolbar>(R.id.periodicals_years_tb)?.findViewById<View>(R.id.common_progress_avatar_iv) }
        // Waits until the avatar is shown and both years are listed, so the screen is settled
        // before the click.
        run.runUntil { avatar()?.isShown == true && list(R.id.periodicals_years_rv)?.childCount == 2 }
        avatar()!!.performClick()
        // Checked right after the click, with no wait.
        assertEquals("profileFragment", run.currentDestinationName())
    }

    /** A failed refresh shows the network error once, and what is stored is listed anyway. */
    @Test
    fun failedRefreshShowsNetworkErrorAndStoredPeriodicals() {
        // The server is stopped only after launch, so the refresh started by opening periodicals
        // fails. The single magazine is put straight into Room beforehand, as stored data.
        run.launch()
        run.server.stop()
        val db = PeriodicalsRoomDb.getInstance(run.activity)
        runBlocking { db.periodicalDao().insertList(listOf(Periodical("kept", "Kept Monthly", "", Periodical.Type.MAGAZINE))) }
        run.activity.binding.drawer.setSelection(8L, true)
        run.runUntil { ShadowToast.getLatestToast() != null && texts(R.id.periodicals_magazine_rv, R.id.periodicals_title_tv).isNotEmpty() }
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        // A single toast shows that the failure is reported once.
        assertEquals(1, ShadowToast.shownToastCount())
        // Only the row put in by the test is listed, so the failed refresh stored nothing new and
        // removed nothing.
        assertEquals(listOf("Kept Monthly"), texts(R.id.periodicals_magazine_rv, R.id.periodicals_title_tv))
    }
}
