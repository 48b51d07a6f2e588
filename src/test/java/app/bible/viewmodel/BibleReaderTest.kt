/*
 * Drives BibleViewModel directly, without the reader screen, through a fresh AppComponent whose
 * BibleRepo has the bundled version stored. The first test checks that the chapter shown matches
 * the repo's link, then walks through next chapter, highlight and bookmark. The second launches
 * the activity only so TextSettingsDialog has a fragment manager, then checks that its size choice
 * reaches both the preferences and the view model. LiveData values arrive after work the view
 * model starts, so each check is preceded by idle(), which polls a condition.
 */
package app.bible.viewmodel

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import ralleno.esd.ssplus.App
import app.bible.BibleRepo
import app.bible.BibleVersionPrefs
import app.bible.VersionState
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import app.bible.loader.BibleLoader
import app.bible.loader.ProgressRetrofit
import app.common.ui.TextSettingsDialog
import app.di.AppComponent
import app.di.AppModule
import app.ui.fontsize.FontSizeAdapter
import app.ui.fontsize.FontSizePreferences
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
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor
import ralleno.esd.ssplus.core.textsettings.FontSize
import start.StartRun

/**
 * The bible reader's view model through the app's AppComponent (its BibleRepo on the bundled
 * default version, the real BibleRoomDb): the chapter shown, next chapter, highlight and bookmark
 * of a selected verse, and the font-size dialog changing the reader's size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BibleReaderTest {

    /**
     * A new StartRun per test, because JUnit creates a new test-class instance for each method.
     */
    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    /**
     * Polls for at most 10 seconds and returns quietly on timeout. The asserts after each call are
     * what fail.
     */
    private fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling the main looper runs posted LiveData updates. The short sleep lets work on
            // other threads move forward.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun component(): AppComponent {
        val app = RuntimeEnvironment.getApplication() as App
        val component = AppComponent(AppModule(), app, null)
        val db = component.bibleRoomDbProvider.get() as BibleRoomDb
        val loader = BibleLoader(app, BibleModule_RetrofitFactory(BibleModule()).get(), ProgressRetrofit())
        // runBlocking so the versions are stored before the current state is checked below.
        runBlocking { BibleRepo.onFirstLaunch(db, loader, BibleVersionPrefs(app)) }
        // BibleRoomDb's single instance outlives Robolectric's per-test application, so a later test
        // finds the versions stored and onFirstLaunch skips choosing the version: choose the bundled one
        if (BibleVersionPrefs(app).getCurrentState().versionId.isEmpty())
            BibleVersionPrefs(app).setCurrentState(VersionState("SYNO", BibleLink.defaultOldTestament))
        return component
    }

    @Test
    fun chapterNextChapterHighlightAndBookmark() {
        val component = component()
        val repo = component.bibleRepoProvider.get() as BibleRepo
        val vm = component.viewModelFactory().create(BibleViewModel::class.java)
        // Waits for both values, since the first asserts read both.
        idle { vm.versesLive.value != null && vm.chapterTitleDataLive.value != null }
        val link = repo.getCurrentLink()
        val verses = vm.versesLive.value!!
        // distinct() collapses all verses to one triple. A single triple equal to the repo's
        // version, book and chapter means no verse from another chapter leaked in.
        assertEquals(listOf(Triple(repo.getCurrentVersionId(), link.bookCode, link.chapter)), verses.map { Triple(it.versionId, it.bookCode, it.chapterNumber) }.distinct())
        assertEquals(link.chapter, vm.chapterTitleDataLive.value!!.chapterNum)

        // next chapter: the link moves on and the page data reloads for it
        runBlocking { vm.nextChapterCoroutine() }
        val next = repo.getCurrentLink()
        assertTrue(next != link)
        // Waits until the first verse belongs to the new link, so the assert does not read the old
        // chapter's data.
        idle { vm.versesLive.value!!.firstOrNull()?.let { it.bookCode == next.bookCode && it.chapterNumber == next.chapter } == true }
        assertEquals(next.chapter, vm.versesLive.value!!.first().chapterNumber)

        // highlight a selected verse, then remove it
        val id = vm.versesLive.value!![1].id
        // Uses the first real colour, since NOT_SELECTED removes a highlight instead of setting
        // one.
        runBlocking { vm.highlightCoroutine(HighlightingColor.values().first { it != HighlightingColor.NOT_SELECTED }, listOf(id)) }
        idle { vm.highlightsLive.value?.any { it.verseId == id } == true }
        assertTrue(runBlocking { repo.getHighlight(id) } != null)
        runBlocking { vm.highlightCoroutine(HighlightingColor.NOT_SELECTED, listOf(id)) }
        // No idle is needed: the removal is complete in the repo once runBlocking returns.
        assertEquals(null, runBlocking { repo.getHighlight(id) })

        // bookmark toggles on and off, and the selection bar's data follows
        runBlocking { VerseBookmarkCoroutine(listOf(id), vm).run() }
        assertTrue(runBlocking { repo.isVerseBookmarked(id) })
        idle { vm.openVerseLive.value != null }
        assertTrue(vm.openVerseLive.value!!.isBookmarked)
        runBlocking { VerseBookmarkCoroutine(listOf(id), vm).run() }
        assertFalse(runBlocking { repo.isVerseBookmarked(id) })
    }

    @Test
    fun fontSizeDialogChangesTheReadersSize() {
        // The activity is needed only so the dialog can be shown in its supportFragmentManager.
        run.launch()
        val component = component()
        val vm = component.viewModelFactory().create(BibleViewModel::class.java)
        val prefs = component.fontSizePreferencesProvider.get() as FontSizePreferences
        // The view model starts out at the stored preference.
        assertEquals(prefs.fontSize, vm.fontSizeLive.value)
        TextSettingsDialog().show(run.activity.supportFragmentManager, TextSettingsDialog.TAG)
        idle { run.activity.supportFragmentManager.findFragmentByTag(TextSettingsDialog.TAG)?.view != null }
        val dialog = run.activity.supportFragmentManager.findFragmentByTag(TextSettingsDialog.TAG)!!
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.common_text_settings_rv)
        // what a tap on a size row calls (FontSizeClickListener)
        (list.adapter as FontSizeAdapter).onSizeSelected!!.invoke(FontSize.EXTRA_LARGE)
        idle { vm.fontSizeLive.value == FontSize.EXTRA_LARGE }
        // The size is saved in the preferences, and the view model's LiveData picks it up.
        assertEquals(FontSize.EXTRA_LARGE, prefs.fontSize)
        assertEquals(FontSize.EXTRA_LARGE, vm.fontSizeLive.value)
    }
}
