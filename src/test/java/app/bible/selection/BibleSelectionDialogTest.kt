package app.bible.selection

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bible.BibleRepo
import app.bible.BibleVersionPrefs
import app.bible.VersionState
import app.bible.loader.BibleLoader
import app.bible.loader.ProgressRetrofit
import app.bible.viewmodel.BibleModule
import app.bible.viewmodel.BibleModule_RetrofitFactory
import app.di.AppComponent
import app.di.AppModule
import app.nav.bindings.BibleNavVerseFragment
import app.study.ui.StudyPlansScreenTest
import bible.nav.book.BibleNavBookFragment
import bible.nav.chapter.ChapterFragment
import bible.navigation.book.BookAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ralleno.esd.bag.R
import ralleno.esd.ssplus.App
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog
import start.StartRun
import java.io.File

/**
 * The Bible link picker (BibleSelectionDialog) as the study's "add verse" opens it from the start:
 * drawer item 4, "my training" (empty), "add verse"; book, chapter and verse tabs; the picked link
 * lands in my list, and the reader's own link stays as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BibleSelectionDialogTest {

    private val run = StartRun()

    @After
    fun tearDown() {
        run.close()
        StudyPlansScreenTest.dropStudyDb()
    }

    /** The bundled version stored as the first launch does (as BibleScreenTest seeds it), at GEN 1:1. */
    private fun seedBible(): BibleRepo {
        val app = RuntimeEnvironment.getApplication() as App
        val component = AppComponent(AppModule(), app, null)
        val db = component.bibleRoomDbProvider.get() as BibleRoomDb
        val loader = BibleLoader(app, BibleModule_RetrofitFactory(BibleModule()).get(), ProgressRetrofit())
        runBlocking { BibleRepo.onFirstLaunch(db, loader, BibleVersionPrefs(app)) }
        BibleVersionPrefs(app).setCurrentState(VersionState("SYNO", BibleLink.defaultOldTestament))
        return component.bibleRepoProvider.get() as BibleRepo
    }

    private fun dialog(): BibleSelectionDialog? =
        run.activity.supportFragmentManager.findFragmentByTag(BibleNavigationDialog.TAG) as BibleSelectionDialog?

    private fun tapRow(page: Fragment, position: Int) {
        val list = page.requireView() as RecyclerView
        run.runUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.let { (it as? ViewGroup)?.getChildAt(0) ?: it }.performClick()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the dialog for a look
    fun addVerseOpensThePicker_pickedLinkLandsInMyList() {
        val bible = seedBible()
        val study = StudyPlansScreenTest.openStudy(run)
        assertTrue(run.runUntil { run.activity.findViewById<View>(R.id.study_verses_empty_view)?.visibility == View.VISIBLE })
        run.activity.findViewById<Button>(R.id.study_verses_empty_add_verse_btn).performClick()
        assertTrue(run.runUntil { dialog()?.view != null && dialog()!!.childFragmentManager.fragments.size == 3 })
        val dialog = dialog()!!
        val tabs = dialog.requireView().findViewById<TabLayout>(R.id.bible_selection_tabs)
        assertEquals(listOf("Book", "Chapter", "Verse"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        writeDialog(dialog, "bible_link_picker")
        val pager = dialog.requireView().findViewById<ViewPager2>(R.id.bible_selection_view_pager)
        val pages = dialog.childFragmentManager.fragments

        // book tab: Matthew (third book) -> chapter tab; chapter 2 -> verse tab; verse 2 -> closes
        tapRow(pages.first { it is BibleNavBookFragment }, 2)
        assertTrue(run.runUntil { pager.currentItem == 1 })
        tapRow(pages.first { it is ChapterFragment }, 1)
        assertTrue(run.runUntil { pager.currentItem == 2 })
        // the verse tab counts the verses of the chosen chapter
        val verses = pages.first { it is BibleNavVerseFragment }.requireView() as RecyclerView
        val count = runBlocking { bible.getNumOfVerses(BibleLink("MAT", 2, 1)) }
        assertTrue(run.runUntil { verses.adapter?.itemCount == count })
        tapRow(pages.first { it is BibleNavVerseFragment }, 1)
        assertTrue(run.runUntil { dialog() == null })

        val myList = { runBlocking { study.getStartedStudyList().firstOrNull { it.studyPlan.id == "my_plan" }?.studyVerseList.orEmpty() } }
        assertTrue(run.runUntil { myList().size == 1 })
        assertEquals(BibleLink("MAT", 2, 2), myList()[0].link)
        assertTrue(run.runUntil { StudyPlansScreenTest.cardList(run)?.getChildAt(0) != null })
        assertEquals("My list", StudyPlansScreenTest.cardList(run)!!.getChildAt(0)
            .findViewById<TextView>(R.id.study_verses_plan_title_tv).text.toString())
        // the picker keeps its own link: the reader's stays at GEN 1:1
        assertEquals(BibleLink.defaultOldTestament, bible.getCurrentLink())
    }

    /** Seeds the Bible and opens the picker from my training's empty list. */
    private fun openPicker() {
        seedBible()
        StudyPlansScreenTest.openStudy(run)
        assertTrue(run.runUntil { run.activity.findViewById<View>(R.id.study_verses_empty_view)?.visibility == View.VISIBLE })
        run.activity.findViewById<Button>(R.id.study_verses_empty_add_verse_btn).performClick()
        assertTrue(run.runUntil { dialog()?.view != null && dialog()!!.childFragmentManager.fragments.size == 3 })
    }

    @Test
    fun bookTappedThenThemeSwitchedKeepsThatBookSelected() {
        openPicker()
        tapRow(dialog()!!.childFragmentManager.fragments.first { it is BibleNavBookFragment }, 2)
        // dark mode is not a change the activity handles: it is built again, the picker's tabs too
        run.controller.configurationChange(Configuration(run.activity.resources.configuration).apply {
            uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL })
        assertTrue(run.runUntil { dialog()?.view != null && dialog()!!.childFragmentManager.fragments.size == 3 })
        val books = dialog()!!.childFragmentManager.fragments.first { it is BibleNavBookFragment }.requireView() as RecyclerView
        assertTrue(run.runUntil { books.adapter?.itemCount ?: 0 > 2 })
        assertEquals("MAT", (books.adapter as BookAdapter).selectedCode)
    }

    @Test
    fun sheetSettlingWithoutHidingStaysOpen_hiddenItCloses() {
        openPicker()
        val sheet = dialog()!!.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(sheet)
        // a short drag let go: the sheet settles at a visible state and the picker stays
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        run.runUntil { behavior.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
        assertTrue(dialog() != null)
        // dragged away: the picker closes
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        assertTrue(run.runUntil { dialog() == null })
    }

    private fun writeDialog(dialog: androidx.fragment.app.DialogFragment, name: String) {
        run.writeScreen(File("target/screens/$name.png"), dialog.dialog!!.window!!)
    }
}
