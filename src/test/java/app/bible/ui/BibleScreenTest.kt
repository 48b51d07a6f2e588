/*
 * Runs the Bible reader end to end under Robolectric by calling the AndroidBible JavaScript bridge
 * as the page would. Each test seeds the bundled version at GEN 1:1, opens the reader from the
 * drawer and waits for its first script. The shadow WebView runs no JavaScript, so
 * RecordingWebView keeps every evaluateJavascript string in one static list. scripts(event)
 * filters that list by quoted event name to check what the reader sent. Tests start with
 * openReader, or with openVersions, which calls it. tearDown clears the list so counts start from
 * zero in each test.
 */
package app.bible.ui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bible.BibleRepo
import app.bible.BibleVersionPrefs
import app.bible.VersionState
import app.bible.loader.BibleLoader
import app.bible.loader.ProgressRetrofit
import app.bible.ui.navigation.versions.BibleNavVersionsFragment
import app.common.ui.TextSettingsDialog
import app.di.AppComponent
import app.di.AppModule
import app.bible.viewmodel.BibleModule
import app.bible.viewmodel.BibleModule_RetrofitFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import ralleno.esd.bag.R
import ralleno.esd.ssplus.App
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.ui.BibleFragment
import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor
import ralleno.esd.ssplus.core.textsettings.FontSize
import start.StartRun
import java.io.File

/** Robolectric's WebView runs no JavaScript: this shadow keeps every script the app sends to the page. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    /**
     * Records the script and then hands it to ShadowWebView, so the shadow's usual handling still
     * runs.
     */
    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts.add(script)
        super.evaluateJavascript(script, callback)
    }

    /**
     * Static because Robolectric makes one shadow per WebView instance, and the tests read the
     * list without holding a shadow. It is shared by every WebView and every test in the class.
     */
    companion object {
        val scripts = mutableListOf<String>()
    }
}

/**
 * The Bible reader from the start: drawer item 2 opens it; the page (assets/index.html)
 * is stood in for by calling the bridge it calls (window.AndroidBible) and reading the scripts sent to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingWebView::class])
class BibleScreenTest {

    /**
     * JUnit builds a new instance of the test class for each test method, so each test gets its
     * own StartRun.
     */
    private val run = StartRun()
    /**
     * Set only by seed. A test that reads it without first calling openReader or seed throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var repo: BibleRepo

    @After
    fun tearDown() {
        run.close()
        // Needed because the list is static: without it, single() and the size counts in the next
        // test would include this test's scripts.
        RecordingWebView.scripts.clear()
    }

    /** The bundled version stored as the first launch does (the Initializer's job), at GEN 1:1. */
    private fun seed() {
        val app = RuntimeEnvironment.getApplication() as App
        val component = AppComponent(AppModule(), app, null)
        val db = component.bibleRoomDbProvider.get() as BibleRoomDb
        val loader = BibleLoader(app, BibleModule_RetrofitFactory(BibleModule()).get(), ProgressRetrofit())
        // runBlocking stores the bundled versions before the current state is written and before
        // the repo is fetched.
        runBlocking { BibleRepo.onFirstLaunch(db, loader, BibleVersionPrefs(app)) }
        // Every test starts at BibleLink.defaultOldTestament in SYNO, which the asserted labels
        // and the first verses-change script rely on.
        BibleVersionPrefs(app).setCurrentState(VersionState("SYNO", BibleLink.defaultOldTestament))
        repo = component.bibleRepoProvider.get() as BibleRepo
    }

    /**
     * The reader is looked up among the children of the activity's primary navigation fragment.
     * first() throws if no BibleFragment is there, so call it only while the reader is the current
     * destination.
     */
    private fun fragment(): BibleFragment =
        run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<BibleFragment>().first()

    /**
     * Searching from the decor view reaches any view in the activity window, not just those of one
     * fragment.
     */
    private fun root(): View = run.activity.window.decorView

    /**
     * The quotes are part of the match. So scripts("verses-change") skips scripts for
     * "highlighted-verses-change", where a dash, not a quote, comes before verses-change.
     */
    private fun scripts(event: String) = RecordingWebView.scripts.filter { it.contains("\"$event\"") }

    /** Opens the reader from the drawer and answers as the page does once loaded (onReady). */
    private fun openReader(): BibleWebView.BibleJsBridge {
        seed()
        run.launch()
        run.activity.binding.drawer.setSelection(2L, true)
        // A non-empty chapter link label is used as the sign that the reader has loaded its
        // chapter title, not just that navigation happened.
        run.runUntil { run.currentDestinationName() == "bibleFragment" && root().findViewById<TextView>(R.id.bible_chapter_link_tv)?.text?.isNotEmpty() == true }
        assertEquals("bibleFragment", run.currentDestinationName())
        val webView = root().findViewById<WebView>(R.id.bible_chapter_web_view)
        assertEquals("file:///android_asset/index.html#/bible", shadowOf(webView).lastLoadedUrl)
        val page = run.activity.assets.open("index.html").bufferedReader().readText()
        // Confirms that the bundled page itself calls window.AndroidBible.onReady(). That is why
        // calling bridge.onReady() below matches what the page would do.
        assertTrue(page.contains("window.AndroidProxy.bible") && page.contains("window.AndroidBible.onReady()"))
        // The cast fails if the object registered under "AndroidBible" is not a BibleJsBridge.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBible") as BibleWebView.BibleJsBridge
        // onReady is sent only after the chapter content is set, so the reader has something to
        // send in reply.
        run.runUntil { fragment().bibleView.chapterContent != null }
        bridge.onReady()
        // Returns once the first verses-change is recorded. Callers can then count on exactly one
        // such script, as the single() in the first test does.
        run.runUntil { scripts("verses-change").isNotEmpty() }
        return bridge
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen for a look
    fun chapterShownNextAndPreviousChapterAndVisitDay() {
        openReader()
        // single() also proves that onReady led to exactly one verses-change, for GEN chapter 1.
        assertTrue(scripts("verses-change").single().contains("\"bookCode\":\"GEN\",\"chapterNumber\":1"))
        assertEquals("БЫТИЕ 1", root().findViewById<TextView>(R.id.bible_chapter_link_tv).text.toString())
        assertEquals("SYNO", root().findViewById<TextView>(R.id.bible_chapter_version_tv).text.toString())
        assertEquals(View.GONE, root().findViewById<View>(R.id.bible_chapter_progress_bar).visibility)
        // Opening the reader is expected to mark today as a Bible visit day in the repo.
        assertTrue(runBlocking { repo.isBibleVisitedToday() })
        // The PNG goes under target/screens. With GraphicsMode NATIVE on this test, the real
        // drawing is saved.
        run.writeScreen(File("target/screens/bible_reader.png"))

        root().findViewById<View>(R.id.bible_chapter_next_iv).performClick()
        // Each tap should add exactly one verses-change. Waiting for counts 2 and then 3 checks
        // the order: GEN 2 after next, then GEN 1 again after previous.
        run.runUntil { scripts("verses-change").size == 2 }
        assertTrue(scripts("verses-change")[1].contains("\"bookCode\":\"GEN\",\"chapterNumber\":2"))
        run.runUntil { root().findViewById<TextView>(R.id.bible_chapter_link_tv).text.toString() == "БЫТИЕ 2" }

        root().findViewById<View>(R.id.bible_chapter_prev_iv).performClick()
        run.runUntil { scripts("verses-change").size == 3 }
        assertTrue(scripts("verses-change")[2].contains("\"bookCode\":\"GEN\",\"chapterNumber\":1"))
    }

    @Test
    fun scrollsThePageAsksForFromItsOwnThread() {
        val bridge = openReader()
        val scrollView = root().findViewById<View>(R.id.bible_nested_sv)
        // the chapter is taller than the screen (Robolectric's WebView has no content height)
        root().findViewById<WebView>(R.id.bible_chapter_web_view).minimumHeight = 10_000
        // Makes the new minimum height take effect in layout before any scroll is requested, so
        // the scroll view has room to move.
        scrollView.requestLayout()
        // the page calls the bridge on the WebView's thread, not the main one
        for (offset in listOf(40, 80)) {
            // A plain thread puts the bridge call off the main looper, as the page's calls are.
            // join() ensures the call has returned before the test polls scrollY.
            Thread { bridge.yScrollTo(offset) }.apply { start(); join() }
            // The page gives CSS pixels and the reader is expected to scale them by the system
            // density; toInt truncates. For example, at density 2.0, offset 40 becomes 80 and
            // offset 80 becomes 160. This checks an absolute position, not one added to the last
            // scroll.
            val expected = (offset * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
            run.runUntil { scrollView.scrollY == expected }
            // The wait alone does not fail on timeout; this assert does.
            assertEquals(expected, scrollView.scrollY)
        }
    }

    @Test
    fun nextChapterAfterTheLastOneWrapsToTheFirstBook() {
        openReader()
        // Set directly on the repo. The test treats MAT 2 as the last chapter of the bundled
        // version.
        repo.setCurrentLink(BibleLink("MAT", 2, 1))
        // Waits until the reader has shown MAT 2. Otherwise the next tap could step from the old
        // chapter.
        run.runUntil { scripts("verses-change").any { it.contains("\"bookCode\":\"MAT\",\"chapterNumber\":2") } }
        root().findViewById<View>(R.id.bible_chapter_next_iv).performClick()
        run.runUntil { repo.getCurrentLink().bookCode == "GEN" }
        // The wrap also resets chapter and verse to 1.
        assertEquals(BibleLink("GEN", 1, 1), repo.getCurrentLink())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen for a look
    fun verseActionsOnASelection() {
        val bridge = openReader()
        // The verse id is passed below inside a JSON array string, the form onVersesSelected
        // takes.
        val first = fragment().viewModel.versesLive.value!!.first().id
        // the page reports a tapped verse
        bridge.onVersesSelected("[\"$first\"]")
        val bar = root().findViewById<View>(R.id.bible_chapter_selection_tb)
        // Waits on the link text as well as the bar's visibility, because the assert reads that
        // text next.
        run.runUntil { bar.visibility == View.VISIBLE && root().findViewById<TextView>(R.id.bible_selection_tb_link_tv).text.isNotEmpty() }
        assertEquals("Бытие 1:1", root().findViewById<TextView>(R.id.bible_selection_tb_link_tv).text.toString())
        run.writeScreen(File("target/screens/bible_selection.png"))

        // bookmark
        root().findViewById<View>(R.id.bible_selection_tb_bookmark_iv).performClick()
        // isVerseBookmarked is suspending, so each poll runs it with runBlocking.
        run.runUntil { runBlocking { repo.isVerseBookmarked(first) } }
        assertTrue(runBlocking { repo.isVerseBookmarked(first) })

        // highlight with a colour: stored and sent to the page
        fragment().bibleView.versesAdapter.listener!!.invoke(HighlightingColor.RED)
        // The script must name this verse and carry the colour's hex value.
        run.runUntil { scripts("highlighted-verses-change").any { it.contains(first) && it.contains("#D33535") } }
        assertEquals(HighlightingColor.RED, runBlocking { repo.getHighlight(first) }!!.color)
        // shown again when the chapter is read again (next, then previous chapter)
        val sent = scripts("highlighted-verses-change").size
        root().findViewById<View>(R.id.bible_chapter_next_iv).performClick()
        run.runUntil { scripts("verses-change").any { it.contains("\"chapterNumber\":2") } }
        root().findViewById<View>(R.id.bible_chapter_prev_iv).performClick()
        run.runUntil { scripts("highlighted-verses-change").drop(sent).any { it.contains(first) } }
        assertTrue(scripts("highlighted-verses-change").drop(sent).last().contains(first))

        // copy to the clipboard
        bridge.onVersesSelected("[\"$first\"]")
        // The copy listener may be set after the bar appears, so the test waits for it before
        // clicking.
        run.runUntil { root().findViewById<View>(R.id.bible_selection_tb_copy_iv).hasOnClickListeners() }
        root().findViewById<View>(R.id.bible_selection_tb_copy_iv).performClick()
        val clipboard = run.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        run.runUntil { clipboard.primaryClip != null }
        // Only the end is checked: the verse reference and version code come after the verse text.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().endsWith("Бытие 1:1 SYNO"))
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast())

        // clear: the close button deselects on the page and hides the bar
        bridge.onVersesSelected("[\"$first\"]")
        run.runUntil { bar.visibility == View.VISIBLE }
        // Dismissing should both hide the bar and send a deselect-verses script to the page.
        root().findViewById<View>(R.id.bible_selection_tb_dismiss_iv).performClick()
        run.runUntil { bar.visibility != View.VISIBLE }
        assertTrue(scripts("deselect-verses").isNotEmpty())
    }

    @Test
    fun openedAgainFromTheBottomBarShowsTheAvatarInTheToolbar() {
        openReader()
        // Leaving for the feed and coming back through the bottom bar gives the reader a new
        // start, with a new toolbar.
        run.activity.binding.bottomNav.selectedItemId = R.id.feedFragment
        run.runUntil { run.currentDestinationName() == "feedFragment" }
        // the avatar loaded by the first opening is handed to the new reader at its start
        run.activity.binding.bottomNav.selectedItemId = R.id.bibleFragment
        // A lambda, so each poll finds the avatar in the toolbar of the current view, not one
        // already torn down.
        val avatar = { root().findViewById<View>(R.id.bible_toolbar_tb)?.findViewById<android.widget.ImageView>(R.id.common_progress_avatar_iv) }
        assertTrue(run.runUntil { run.currentDestinationName() == "bibleFragment" && avatar()?.drawable != null })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the sheet for a look
    fun textSizeFromTheToolbarMenuChangesThePage() {
        openReader()
        val toolbar = root().findViewById<androidx.appcompat.widget.Toolbar>(R.id.bible_toolbar_tb)
        // The sheet is then found in the reader fragment's child manager, not in the activity's.
        toolbar.menu.performIdentifierAction(898, 0)
        val manager = fragment().childFragmentManager
        val sheet = { manager.findFragmentByTag(TextSettingsDialog.TAG) as TextSettingsDialog? }
        run.runUntil { sheet()?.view != null }
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.common_text_settings_rv)
        // the sizes a user sees on the sheet: the largest of them is tapped
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) as TextView }
            .filter { it.text.isNotEmpty() && it.getGlobalVisibleRect(android.graphics.Rect(), null) }
        run.runUntil { shown().isNotEmpty() }
        writeDialog(sheet()!!, "bible_text_size")
        // The test expects the row with the largest text to be EXTRA_LARGE, sent to the page as
        // that size in px.
        shown().maxByOrNull { it.textSize }!!.performClick()
        run.runUntil { RecordingWebView.scripts.any { it.contains("font-size-change") && it.contains("${FontSize.EXTRA_LARGE.fontSize}px") } }
        assertTrue(RecordingWebView.scripts.last { it.contains("font-size-change") }.contains("${FontSize.EXTRA_LARGE.fontSize}px"))
    }

    private fun navDialog(): BibleNavigationDialog? =
        run.activity.supportFragmentManager.findFragmentByTag(BibleNavigationDialog.TAG) as BibleNavigationDialog?

    private fun writeDialog(dialog: androidx.fragment.app.DialogFragment, name: String) {
        // A dialog draws in its own window, so that window is written instead of the activity's.
        run.writeScreen(File("target/screens/$name.png"), dialog.dialog!!.window!!)
    }

    private fun tapRow(page: Fragment, position: Int) {
        val list = page.requireView() as RecyclerView
        // RecyclerView binds rows only after layout, so the test waits until the row at that
        // position has a view holder.
        run.runUntil { list.findViewHolderForAdapterPosition(position) != null }
        // Clicks the item's first child when the item is a ViewGroup, where the click listener is
        // expected to be. Otherwise it clicks the item itself.
        list.findViewHolderForAdapterPosition(position)!!.itemView.let { (it as? android.view.ViewGroup)?.getChildAt(0) ?: it }.performClick()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen for a look
    fun navigationDialogOpensTheChosenBookChapterAndVerse() {
        openReader()
        root().findViewById<View>(R.id.bible_chapter_navigation_ll).performClick()
        run.runUntil { navDialog()?.view != null }
        val dialog = navDialog()!!
        val pager = dialog.requireView().findViewById<ViewPager2>(R.id.bible_nav_view_pager)
        // Waits for the three child pages (book, chapter and verse) before reading their
        // fragments.
        run.runUntil { dialog.childFragmentManager.fragments.size == 3 }
        writeDialog(dialog, "bible_navigation")
        val pages = dialog.childFragmentManager.fragments
        // book tab: Matthew (third book) -> chapter tab
        tapRow(pages.first { it is bible.navigation.book.BookNavFragment }, 2)
        run.runUntil { pager.currentItem == 1 }
        // Picking a book already moves the reader's link to chapter 1, verse 1.
        assertEquals(BibleLink("MAT", 1, 1), repo.getCurrentLink())
        // chapter tab: chapter 2 -> verse tab
        tapRow(pages.first { it is bible.navigation.chapter.ChapterNavFragment }, 1)
        run.runUntil { pager.currentItem == 2 }
        // verse tab: verse 2 -> the dialog closes, the reader shows MAT 2
        tapRow(pages.first { it is bible.ui.navigation.viewpager.verse.NavVerseFragment }, 1)
        run.runUntil { navDialog() == null }
        assertEquals(BibleLink("MAT", 2, 2), repo.getCurrentLink())
        run.runUntil { scripts("verses-change").any { it.contains("\"bookCode\":\"MAT\",\"chapterNumber\":2") } }
        assertTrue(scripts("verses-change").last().contains("\"bookCode\":\"MAT\",\"chapterNumber\":2"))
    }

    private fun versionsFragment(): BibleNavVersionsFragment? =
        navDialog()?.childFragmentManager?.fragments?.filterIsInstance<BibleNavVersionsFragment>()?.firstOrNull()

    private fun versionRows(): List<String> {
        // Returns an empty list until the versions page has a view, so runUntil can poll this
        // safely.
        val rv = versionsFragment()?.view?.findViewById<RecyclerView>(R.id.bible_nav_versions_rv) ?: return emptyList()
        // Reads only the attached children, which are the rows laid out now, not every item in the
        // adapter.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.bible_version_code_tv).text.toString() }
    }

    private fun openVersions() {
        openReader()
        root().findViewById<View>(R.id.bible_chapter_navigation_ll).performClick()
        run.runUntil { navDialog()?.view != null }
        // Tapping the version code label in the dialog opens the versions page.
        navDialog()!!.requireView().findViewById<View>(R.id.bible_nav_ver_code_tv).performClick()
        run.runUntil { versionRows().isNotEmpty() }
    }

    /** Chooses [language] in the spinner as a user does (the spinner's first callback is ignored). */
    private fun chooseLanguage(language: String) {
        val spinner = versionsFragment()!!.requireView().findViewById<android.widget.Spinner>(R.id.bible_nav_versions_lang_spinner)
        // first() throws NoSuchElementException if the spinner does not offer that language.
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == language }
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, 0)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, 0)
    }

    private fun row(code: String): View {
        val rv = versionsFragment()!!.requireView().findViewById<RecyclerView>(R.id.bible_nav_versions_rv)
        // first() throws if no attached row shows that version code.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.bible_version_code_tv).text.toString() == code }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen for a look
    fun versionDownloadedWithProgressAndChosen() {
        openVersions()
        // Before any language is chosen, the list holds only the bundled version.
        assertEquals(listOf("SYNO"), versionRows())
        writeDialog(versionsFragment()!!, "bible_versions")
        chooseLanguage("English")
        run.runUntil { versionRows() == listOf("KJV") }
        // Tapping the not-loaded icon starts the download. The loaded icon turning visible marks
        // it as done.
        row("KJV").findViewById<View>(R.id.bible_version_not_loaded_iv).performClick()
        run.runUntil { row("KJV").findViewById<View>(R.id.bible_version_loaded_iv).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row("KJV").findViewById<View>(R.id.bible_version_loaded_iv).visibility)
        // the loaded version is chosen: the reader reloads in it
        row("KJV").performClick()
        // Tapping a loaded row makes it the current version. The reader then sends verses-change
        // with versionId KJV.
        run.runUntil { repo.getCurrentVersionId() == "KJV" }
        run.runUntil { scripts("verses-change").any { it.contains("\"versionId\":\"KJV\"") } }
        // the label follows the reader's reload
        assertTrue(run.runUntil { root().findViewById<TextView>(R.id.bible_chapter_version_tv).text.toString() == "KJV" })
    }

    @Test
    fun failedDownloadShowsItsError() {
        openVersions()
        chooseLanguage("Українська")
        run.runUntil { versionRows() == listOf("UKR") }
        // the stand-in has no content for this version
        row("UKR").findViewById<View>(R.id.bible_version_not_loaded_iv).performClick()
        // Waits for any toast, then checks its text, so a different toast fails the assert and not
        // the wait.
        run.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Unable to load the Bible text", ShadowToast.getTextOfLatestToast())
        // A failed download must not leave the version marked as loading.
        assertFalse(repo.isLoading("UKR"))
    }
}
