/*
 * Drives the study screens through the whole app started by StartRun, reaching the study screen
 * with StudyPlansScreenTest's openStudy and acting on real views, then waiting with runUntil for
 * the screen or the store to catch up. Checks on stored state read through StudyRepository, so
 * they see what reached the database rather than what is drawn. The synced catalogue holds three
 * plans, listed as faith, peace and hope; the row indexes paired with plan ids below rely on that
 * order. tearDown closes the app and clears the database singleton, so each test's app opens a
 * fresh store.
 */
package app.study.ui

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bible.selection.LinkSelectionViewModel
import app.study.repo.StudyRepository
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import start.StartRun
import java.io.File

/**
 * Verse study and its error paths, each from the start through drawer item 4 (the study screen): a
 * plan's details, "my training" with its menus, study by cards; an empty training list and a plans
 * list that cannot be read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StudyScreensTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own StartRun.
     */
    private val run = StartRun()

    @After
    fun tearDown() {
        run.close()
        // The next test's openStudy then builds its own database instead of reusing this one.
        StudyPlansScreenTest.dropStudyDb()
    }

    /**
     * Looked up on each call, not kept, so it finds the tab layout of whichever study screen is
     * shown at the time.
     */
    private fun tabs() = run.activity.findViewById<TabLayout>(R.id.study_tabs)
    /**
     * Null when the id is not in the current layout; runUntil conditions rely on that to wait for
     * a screen to appear.
     */
    private fun <T : View> view(id: Int): T? = run.activity.findViewById(id)

    private fun startedIds(repo: StudyRepository) = runBlocking { repo.getStartedStudyList().map { it.studyPlan.id } }
    /**
     * first throws if the plan is not started, so call it only after starting the plan.
     */
    private fun verses(repo: StudyRepository, planId: String) =
        runBlocking { repo.getStartedStudyList().first { it.studyPlan.id == planId }.studyVerseList }

    /** Plans tab: waits for the catalogue, taps the mark of plan [index] (starts it). */
    private fun startPlanFromList(repo: StudyRepository, index: Int, planId: String) {
        // Tab 1 is the plans list, tab 0 is my training.
        tabs().getTabAt(1)!!.select()
        val list = StudyPlansScreenTest.plansList(run)
        // getChildAt only sees rows already laid out, so this waits for the whole catalogue and
        // for enough rows to reach index.
        assertTrue(run.runUntil { list.adapter?.itemCount == 3 && list.childCount > index })
        list.getChildAt(index).findViewById<ImageView>(R.id.study_plan_mark_iv).performClick()
        assertTrue(run.runUntil { planId in startedIds(repo) })
        // Ends on my training, where every caller carries on.
        tabs().getTabAt(0)!!.select()
    }

    /**
     * Null until the card list exists and has laid out that many rows.
     */
    private fun cardRow(index: Int): View? = StudyPlansScreenTest.cardList(run)?.getChildAt(index)

    /**
     * Robolectric's shadow keeps the last popup shown, so each call reads the menu opened by the
     * most recent click.
     */
    private fun popup(): PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
    private fun choose(itemId: Int) {
        val menu = popup()
        // Calls the popup's item listener directly with the item found by id, as tapping a menu
        // row would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
    }

    @Test
    fun planDetails_showsVersesAndSimilarPlans_startsThePlan() {
        val repo = StudyPlansScreenTest.openStudy(run)
        tabs().getTabAt(1)!!.select()
        val list = StudyPlansScreenTest.plansList(run)
        // Row 1 is peace, so at least two rows must be laid out before clicking it.
        assertTrue(run.runUntil { list.adapter?.itemCount == 3 && list.childCount > 1 })
        list.getChildAt(1).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "studyPlanDetailsFragment" })

        val verses = { view<RecyclerView>(R.id.study_plan_details_verses_rv) }
        val same = { view<RecyclerView>(R.id.study_plan_details_same_plans_rv) }
        // Peace has two verses and two other plans, which fill the verse list and the similar
        // plans list.
        assertTrue(run.runUntil { verses()?.childCount == 2 && same()?.adapter?.itemCount == 2 })
        assertEquals("Peace", view<TextView>(R.id.study_plan_details_title_tv)!!.text.toString())
        assertEquals("2 verses", view<TextView>(R.id.study_plan_details_days_count_tv)!!.text.toString())
        // the similar plans are the others not started, without this one
        val similar = (same()!!.adapter as app.study.cards.StudyPlanAdapter).items
            .map { (it as app.study.plan.model.StudyPlanWithVerses).studyPlan.id }
        assertEquals(listOf("faith", "hope"), similar)
        // a verse's row opens its text
        val row = verses()!!.getChildAt(0)
        // Clicking the row shows the verse text, which the next check reads as visible.
        row.performClick()
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.study_plan_details_verse_content_tv).visibility)
        run.writeScreen(File("target/screens/study_plan_details.png"))

        val start = view<Button>(R.id.study_plan_details_start_plan_btn)!!
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        assertTrue(run.runUntil { "peace" in startedIds(repo) })
        // Once the plan is stored as started, the start button is hidden.
        assertEquals(View.GONE, start.visibility)
    }

    @Test
    fun myTraining_planMenuAndVerseMenu() {
        val repo = StudyPlansScreenTest.openStudy(run)
        startPlanFromList(repo, 0, "faith")
        // Faith has three verses, shown as three rows inside its card.
        assertTrue(run.runUntil { cardRow(0)?.findViewById<RecyclerView>(R.id.study_verses_verse_list_rv)?.childCount == 3 })
        run.writeScreen(File("target/screens/study_my_training.png"))

        // reset progress of the plan
        val verseId = verses(repo, "faith")[0].id
        // Two progress updates first, so the reset below has progress to clear.
        runBlocking { repo.updateStudyVerseProgress(verseId); repo.updateStudyVerseProgress(verseId) }
        cardRow(0)!!.findViewById<ImageView>(R.id.study_verses_plan_menu_iv).performClick()
        // A started plan's menu has three items; my list's menu further down has four.
        assertEquals(listOf("Learn the plan", "Remove the plan", "Reset the plan progress"),
            (0 until popup().menu.size()).map { popup().menu.getItem(it).title.toString() })
        choose(R.id.plan_reset_progress)
        assertTrue(run.runUntil { verses(repo, "faith").all { it.verseProgress == 0 } })

        // a verse picked in the Bible's selection dialog goes to my list, shown first
        val links = ViewModelProvider(run.activity)[LinkSelectionViewModel::class.java]
        // Setting the selection signal does what choosing a verse in the Bible's selection dialog
        // does.
        links.linkSignal.value = BibleLink("JHN", 3, 16)
        // My list now makes two cards, and it sits at row 0 ahead of faith.
        assertTrue(run.runUntil { StudyPlansScreenTest.cardList(run)?.adapter?.itemCount == 2 && cardRow(1) != null })
        assertEquals("My list", cardRow(0)!!.findViewById<TextView>(R.id.study_verses_plan_title_tv).text.toString())

        // verse menu of my list's verse: reset its progress, then remove it
        val myVerse = { runBlocking { repo.getStartedStudyList().first { it.studyPlan.id == "my_plan" }.studyVerseList } }
        runBlocking { repo.updateStudyVerseProgress(myVerse()[0].id) }
        // My list's card holds a single verse row.
        assertTrue(run.runUntil { cardRow(0)?.findViewById<RecyclerView>(R.id.study_verses_verse_list_rv)?.childCount == 1 })
        fun myVerseMenu() = cardRow(0)!!.findViewById<RecyclerView>(R.id.study_verses_verse_list_rv).getChildAt(0)
            .findViewById<ImageView>(R.id.study_verses_verse_menu_iv).performClick()
        myVerseMenu()
        // My list's verse menu has two items, while a plan's verse menu has only the reset item.
        assertEquals(listOf("Remove the verse", "Reset progress"), (0 until popup().menu.size()).map { popup().menu.getItem(it).title.toString() })
        choose(R.id.my_plan_verse_reset_verse_progress)
        assertTrue(run.runUntil { myVerse()[0].verseProgress == 0 })
        myVerseMenu()
        choose(R.id.my_plan_verse_remove_verse)
        // With its last verse removed, my list's card goes away and only faith's card is left.
        assertTrue(run.runUntil { myVerse().isEmpty() && StudyPlansScreenTest.cardList(run)?.adapter?.itemCount == 1 })

        // my list's menu clears it
        links.linkSignal.value = BibleLink("PSA", 23, 1)
        assertTrue(run.runUntil { myVerse().size == 1 && cardRow(1) != null })
        cardRow(0)!!.findViewById<ImageView>(R.id.study_verses_plan_menu_iv).performClick()
        assertEquals(listOf("Learn my list", "Add a verse", "Reset my list progress", "Clear my list"),
            (0 until popup().menu.size()).map { popup().menu.getItem(it).title.toString() })
        choose(R.id.my_plan_clear_my_list)
        assertTrue(run.runUntil { myVerse().isEmpty() })

        // the plan's menu removes the plan: nothing left to train, the empty state shows
        assertTrue(run.runUntil { StudyPlansScreenTest.cardList(run)?.adapter?.itemCount == 1 && cardRow(0) != null })
        cardRow(0)!!.findViewById<ImageView>(R.id.study_verses_plan_menu_iv).performClick()
        choose(R.id.plan_remove)
        assertTrue(run.runUntil { "faith" !in startedIds(repo) })
        // Nothing is started and my list is empty, so the empty view replaces the list.
        assertTrue(run.runUntil { view<View>(R.id.study_verses_empty_view)?.visibility == View.VISIBLE })
    }

    @Test
    fun myTraining_laterPlanVerseMenu_isThePlanVerseMenu() {
        val repo = StudyPlansScreenTest.openStudy(run)
        // Each call starts the plan at that row and returns to my training.
        listOf("faith", "peace", "hope").forEachIndexed { i, id -> startPlanFromList(repo, i, id) }
        ViewModelProvider(run.activity)[LinkSelectionViewModel::class.java].linkSignal.value = BibleLink("JHN", 3, 16)
        // Four cards: my list first, then the three plans in the order they were started, so hope
        // is row 3.
        assertTrue(run.runUntil { StudyPlansScreenTest.cardList(run)?.adapter?.itemCount == 4 && cardRow(3) != null })
        val hope = cardRow(3)!!
        assertEquals("Hope", hope.findViewById<TextView>(R.id.study_verses_plan_title_tv).text.toString())
        // Clicking the title opens the card's verse list; the wait below needs its rows laid out.
        hope.findViewById<TextView>(R.id.study_verses_plan_title_tv).performClick()
        val hopeVerses = hope.findViewById<RecyclerView>(R.id.study_verses_verse_list_rv)
        assertTrue(run.runUntil { hopeVerses.childCount > 0 })
        hopeVerses.getChildAt(0).findViewById<ImageView>(R.id.study_verses_verse_menu_iv).performClick()
        // A plan's verse menu holds only the reset item, even for a plan that is not first in the
        // list.
        assertEquals(listOf("Reset progress"), (0 until popup().menu.size()).map { popup().menu.getItem(it).title.toString() })
    }

    @Test
    fun studyByCards_flipNextPreviousProgressStored() {
        val repo = StudyPlansScreenTest.openStudy(run)
        startPlanFromList(repo, 0, "faith")
        assertTrue(run.runUntil { cardRow(0) != null })
        cardRow(0)!!.findViewById<ImageView>(R.id.study_verses_plan_menu_iv).performClick()
        // Learn opens the plan as a stack of cards.
        choose(R.id.plan_learn)
        assertTrue(run.runUntil { run.currentDestinationName() == "studyByCardsFragment" })

        val stack = { view<RecyclerView>(R.id.cardStackView)!! }
        fun top() = stack().getChildAt(0)
        // Three cards for faith's three verses, and only the top one is laid out.
        assertTrue(run.runUntil { stack().adapter?.itemCount == 3 && stack().childCount == 1 })
        val link = top().findViewById<TextView>(R.id.study_by_cards_verse_link_tv)
        val text = top().findViewById<TextView>(R.id.study_by_cards_verse_text_tv)
        // The first card is HEB 11:1; the next-button loop below shows the order 11:1, 3:5, 10:17.
        assertTrue(link.text.toString().endsWith("11:1"))
        assertEquals(1f, link.alpha)
        // Face up the card shows only its link; the text is fully transparent.
        assertEquals(0f, text.alpha)
        run.writeScreen(File("target/screens/study_by_cards.png"))

        // a tap turns the card to the verse and counts one repetition of it
        top().performClick()
        // rotationY back at 0 means the turn has finished.
        assertTrue(run.runUntil { text.alpha == 1f && link.alpha == 0f && text.rotationY == 0f })
        // One tap counts one repetition: the verse goes from 0 to 1.
        assertTrue(run.runUntil { verses(repo, "faith").first { it.link == BibleLink("HEB", 11, 1) }.verseProgress == 1 })
        run.writeScreen(File("target/screens/study_by_cards_flipped.png"))

        val next = view<View>(R.id.study_by_cards_next_ib)!!
        next.performClick()
        assertTrue(run.runUntil { top()?.findViewById<TextView>(R.id.study_by_cards_verse_link_tv)?.text?.endsWith("3:5") == true })
        view<View>(R.id.study_by_cards_previous_ib)!!.performClick()
        assertTrue(run.runUntil { top()?.findViewById<TextView>(R.id.study_by_cards_verse_link_tv)?.text?.endsWith("11:1") == true })
        // the turned card is shown turned again
        assertEquals(1f, top().findViewById<TextView>(R.id.study_by_cards_verse_text_tv).alpha)

        // past the last card the screen is left
        for (ref in listOf("3:5", "10:17")) {
            next.performClick()
            assertTrue(run.runUntil { top()?.findViewById<TextView>(R.id.study_by_cards_verse_link_tv)?.text?.endsWith(ref) == true })
        }
        // (MainActivity's back, which the screen calls, ends the activity today rather than popping)
        next.performClick()
        // Either ending the activity or leaving the cards screen counts as leaving the screen.
        assertTrue(run.runUntil { run.activity.isFinishing || run.currentDestinationName() != "studyByCardsFragment" })
    }

    @Test
    fun emptyTrainingList_showsTheEmptyState() {
        StudyPlansScreenTest.openStudy(run)
        // Nothing is started and my list is empty, so the empty state shows as soon as the screen
        // opens.
        assertTrue(run.runUntil { view<View>(R.id.study_verses_empty_view)?.visibility == View.VISIBLE })
        assertEquals(View.GONE, view<View>(R.id.study_verses_view)!!.visibility)
        assertEquals("Your list is empty", view<TextView>(R.id.study_verses_empty_title_tv)!!.text.toString())
        assertEquals("Add verses or start a plan to learn them", view<TextView>(R.id.study_verses_empty_description_tv)!!.text.toString())
        assertEquals("Add a verse", view<Button>(R.id.study_verses_empty_add_verse_btn)!!.text.toString())
        run.writeScreen(File("target/screens/study_empty_training.png"))
    }

    @Test
    fun plansListUnreadable_toastThenListOnReopen() {
        StudyPlansScreenTest.openStudy(run)
        // The app's study database lives in this file in the app's database directory.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("study.sqlite3")
        // A second, raw connection to the same file, outside Room, used to break and then mend the
        // plans table.
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE)
        // With the table renamed, any read of study_plan fails, so loading the plans fails.
        db.execSQL("ALTER TABLE study_plan RENAME TO study_plan_away")
        tabs().getTabAt(1)!!.select()
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Unable to load the plans" })
        // After the failure the list stays empty.
        assertEquals(0, StudyPlansScreenTest.plansList(run).adapter!!.itemCount)

        // readable again: opening the study screen anew lists the plans
        db.execSQL("ALTER TABLE study_plan_away RENAME TO study_plan")
        // Closed before the screen is opened again, so only the app's own connection is left.
        db.close()
        // Item 8 leaves the study screen, so item 4 builds it again and the plans are read anew.
        run.activity.binding.drawer.setSelection(8L, true)
        // Only waits here; the wait after the next selection is the one asserted.
        run.runUntil { run.currentDestinationName() != "studyFragment" }
        run.activity.binding.drawer.setSelection(4L, true)
        assertTrue(run.runUntil { run.currentDestinationName() == "studyFragment" && tabs() != null })
        tabs().getTabAt(1)!!.select()
        assertTrue(run.runUntil { StudyPlansScreenTest.plansList(run).adapter?.itemCount == 3 })
    }
}
