package app.sschool.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bible.BibleRepo
import app.bible.BibleVersionPrefs
import app.bible.ui.navigation.versions.BibleNavVersionsFragment
import app.bible.loader.BibleLoader
import app.bible.loader.ProgressRetrofit
import app.bible.viewmodel.BibleModule
import app.bible.viewmodel.BibleModule_RetrofitFactory
import app.cache.DownloadState
import app.cache.MediaManager
import app.di.AppComponent
import app.di.AppModule
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.sun.net.httpserver.HttpServer
import d.a.a.a.h.v0.sschool.SSchoolDayView
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import ralleno.esd.bag.R
import ralleno.esd.ssplus.App
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb
import ralleno.esd.ssplus.components.sschool.ui.day.SSchoolDayFragment
import ralleno.esd.ssplus.components.sschool.ui.day.SSchoolWebView
import ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment
import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment
import ralleno.esd.ssplus.core.player.AudioDownloadService
import ralleno.esd.ssplus.core.player.AudioPlaybackService
import readings.ReadingDayScreensTest
import sschool.interactivemode.InteractiveModeDialog
import start.StartRun

/**
 * The Sabbath-School screens as a signed-in user reaches them: bottom navigation → school, with the
 * guides served by the backend stand-in (stubs/backend/data/guides).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
// real drawing, for the screens the tests write (as StartApp does)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SSchoolScreensTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    // The signed-in start lands on the feed, whose fragment is not in this branch: the user is signed in
    // after the start, before leaving for the school.
    private fun signedIn(): StartRun {
        run.launch()
        RuntimeEnvironment.getApplication().getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE).edit()
            .putBoolean("userLoggedIn", true).putBoolean("tourScreenViewed", true).putBoolean("profileFilled", true).commit()
        return run
    }

    private fun openSchool(): RecyclerView {
        signedIn()
        run.activity.binding.bottomNav.selectedItemId = R.id.sSchoolGuideListFragment
        run.runUntil { run.currentDestinationName() == "sSchoolGuideListFragment" }
        val list = run.activity.findViewById<RecyclerView>(R.id.sschool_guide_list_rv)!!
        run.runUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return list
    }

    private fun RecyclerView.texts(id: Int): List<String> =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** C1: the first visit loads the guides from the stand-in and lists them with their periods. */
    @Test
    fun guidesListedFromStandIn() {
        val list = openSchool()
        assertEquals(setOf("Книга Бытия", "Евангелие от Марка"), list.texts(R.id.sschool_guide_title_tv).toSet())
        assertTrue(list.texts(R.id.sschool_guide_period_tv).any { it.contains("2024") })
    }

    private fun current(): Fragment =
        run.activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment)!!.childFragmentManager.fragments.last()

    private fun RecyclerView.click(id: Int, text: String) {
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(id).text.toString() == text }.performClick()
    }

    private fun screen(name: String) = run.writeScreen(File("target/screens/$name.png"))

    /** Guide list → a guide's lessons (C2). */
    private fun openLessons(): RecyclerView {
        openSchool().click(R.id.sschool_guide_title_tv, "Книга Бытия")
        run.runUntil { run.currentDestinationName() == "sSchoolLessonListFragment" }
        val list = run.activity.findViewById<RecyclerView>(R.id.sschool_lesson_list_rv)!!
        run.runUntil { list.childCount > 1 }
        return list
    }

    /** … → the first lesson's days (C3). */
    private fun openDays(): RecyclerView {
        openLessons().click(R.id.sschool_lesson_title_tv, "Сотворение")
        run.runUntil { run.currentDestinationName() == "sSchoolDayListFragment" }
        val list = run.activity.findViewById<RecyclerView>(R.id.sschool_day_list_rv)!!
        run.runUntil { list.childCount == 4 }
        return list
    }

    /**
     * … → the lesson's first day (C4), the page's bridge as the page calls it. The day screen binds the
     * audio player: the host hands it [player]'s binder, as the OS would, or refuses the bind when the test plays nothing.
     */
    private fun openDay(player: AudioPlaybackService? = null): SSchoolDayView.JsInterface {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(app, AudioPlaybackService::class.java)
        val name = ComponentName(app, AudioPlaybackService::class.java)
        if (player == null) shadowOf(app).declareComponentUnbindable(name)
        else shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, player.onBind(bind))
        openDays().click(R.id.common_list_day_title_tv, "В начале")
        run.runUntil { run.currentDestinationName() == "sSchoolDayFragment" }
        val web = run.activity.findViewById<SSchoolWebView>(R.id.sschool_day_wv)!!
        val bridge = shadowOf(web).getJavascriptInterface("AndroidContent") as SSchoolDayView.JsInterface
        run.runUntil { bridge.get().isNotEmpty() }
        return bridge
    }

    /** C2: a guide's lessons with their periods; the toolbar names the guide. */
    @Test
    fun guideOpensItsLessons() {
        val list = openLessons()
        assertEquals(listOf("Сотворение", "Грехопадение"), list.texts(R.id.sschool_lesson_title_tv))
        assertTrue(list.texts(R.id.sschool_lesson_period_tv)[0].contains(" - "))
        assertEquals("Книга Бытия", run.activity.findViewById<TextView>(R.id.sschool_list_tb_title_tv).text.toString())
        screen("sschool_lessons")
    }

    /** C3: a lesson's days; the bookmark icon stores the day's bookmark; back returns to the lessons. */
    @Test
    fun lessonDaysWithBookmark() {
        val list = openDays()
        assertEquals(listOf("В начале", "Свет", "Суша и море", "Комментарии учителей"), list.texts(R.id.common_list_day_title_tv))
        val fragment = current() as SSchoolDayListFragment
        list.getChildAt(1).findViewById<ImageView>(R.id.common_list_day_bookmark_iv).performClick()
        assertTrue(run.runUntil { runBlocking { fragment.viewModel.repo.isDayBookmarked("d-2024-1-01-2") } })
        screen("sschool_days")
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.runUntil { run.currentDestinationName() == "sSchoolLessonListFragment" })
    }

    /**
     * C4: the day's page gets the lesson's days; once ready the day is completed and the week shows
     * it; the bookmark toggles; a selection coloured is stored as a highlight and sent to the page.
     * C6: the first lesson visit offers interactive mode, which turns simplified lessons off.
     */
    @Test
    fun dayViewInPage() {
        val bridge = openDay()
        val data = JSONObject(bridge.get())
        assertEquals("d-2024-1-01-1", data.getString("activeDayId"))
        assertEquals(4, data.getJSONArray("days").length())
        // simplified lessons are on by default (ProfileSettings)
        assertEquals("Бог сотворил мир.",
            JSONObject(data.getJSONArray("days").getJSONObject(0).getString("content"))
                .getJSONArray("blocks").getJSONObject(0).getString("text"))
        val fragment = current() as SSchoolDayFragment
        val repo = fragment.viewModel.dayRepository

        bridge.onReady()
        assertTrue(run.runUntil { run.activity.findViewById<View>(R.id.sschool_day_loading_view).visibility == View.GONE })
        assertTrue(run.runUntil { runBlocking { repo.isDayCompleted("d-2024-1-01-1") } })
        val firstSlot = run.activity.findViewById<ImageView>(R.id.readings_day_tb_progress01_iv)
        assertTrue(run.runUntil { shadowOf(firstSlot.drawable).createdFromResId == R.drawable.ic_common_progress_marked })

        run.activity.findViewById<View>(R.id.sschool_day_cover_iv).performClick()
        assertTrue(run.runUntil { runBlocking { repo.isDayBookmarked("d-2024-1-01-1") } })

        bridge.onTextSelected("d-2024-1-01-1:0", 0, 8, "В начале")
        assertTrue(run.runUntil { run.activity.findViewById<View>(R.id.sschool_day_content).visibility == View.VISIBLE })
        val colours = run.activity.findViewById<RecyclerView>(R.id.sschool_selection_rv)
        colours.getChildAt(1).performClick()
        val highlights = fragment.viewModel.profileRepository.sSchoolApi.highlights
        assertTrue(run.runUntil { runBlocking { highlights.getHighlightsByDayId("d-2024-1-01-1") }.size == 1 })
        assertTrue(run.runUntil { shadowOf(fragment.dayView.webView).lastEvaluatedJavascript?.contains("set-highlights") == true })
        screen("sschool_day")

        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<InteractiveModeDialog>().single()
        dialog.requireView().findViewById<View>(R.id.sschool_interactive_mode_turn_on_btn).performClick()
        assertTrue(run.runUntil { !fragment.viewModel.profileRepository.profileSettingsApi.isSSSimplifiedEnabled })
    }

    /** C4, C6: after "Got it" another day opens with its content, and no worker thread fails on the way. */
    @Test
    fun dayAfterInteractiveModeOpens() {
        val failures = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            openDay()
            val first = current() as SSchoolDayFragment
            first.childFragmentManager.fragments.filterIsInstance<InteractiveModeDialog>().single()
                .requireView().findViewById<View>(R.id.sschool_interactive_mode_turn_on_btn).performClick()
            run.activity.onBackPressedDispatcher.onBackPressed()
            fun list() = run.activity.findViewById<RecyclerView>(R.id.sschool_day_list_rv)
            assertTrue(run.runUntil { list()?.childCount == 4 })
            list().click(R.id.common_list_day_title_tv, "Свет")
            assertTrue(run.runUntil { (current() as? SSchoolDayFragment)?.viewModel?.dayState?.value?.day?.id == "d-2024-1-01-2" })
            assertEquals(listOf<Throwable>(), failures)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    /**
     * Audio in the school: the day's play downloads its audio from the file host (the test runs the
     * download service the screen starts and hands the bound connection the playback service, as the
     * OS would), the player control gets the playing player and pauses it; a day without audio shows no player.
     */
    @Test
    fun dayAudioPlaysAndPauses() {
        MediaManager.instance = null
        AudioPlaybackService.playbackEvents.value = null
        val service = Robolectric.buildService(AudioPlaybackService::class.java).create().get()
        ReadingDayScreensTest.allowNetwork()
        val bridge = openDay(service)
        run.activity.findViewById<View>(R.id.exo_play).performClick()
        var started: Intent? = null
        assertTrue(run.runUntil { started = ReadingDayScreensTest.downloadStarted(); started != null })
        val downloads = Robolectric.buildService(AudioDownloadService::class.java, started).create().startCommand(0, 1)
        try {
            val controls = run.activity.findViewById<PlayerControlView>(R.id.sschool_day_player_control_view)
            assertTrue(run.runUntil { controls.player != null && service.exoPlayer.playbackState == Player.STATE_READY })
            assertSame(service.exoPlayer, controls.player)
            assertTrue(AudioPlaybackService.playbackEvents.value is DownloadState.PlayingDownload)
            screen("sschool_day_playing")
            controls.findViewById<View>(R.id.exo_pause).performClick()
            assertTrue(run.runUntil { AudioPlaybackService.playbackEvents.value is DownloadState.RemovingDownload })
            assertFalse(service.exoPlayer.playWhenReady)
            bridge.onDayChanged("d-2024-1-01-2")
            assertTrue(run.runUntil { run.activity.findViewById<View>(R.id.sschool_day_player_f).visibility == View.GONE })
        } finally {
            downloads.destroy()
            service.onDestroy()
        }
    }

    /** C5: a selection's notes: the first note added, then edited, then deleted; an empty note is refused. */
    @Test
    fun notesOfASelection() {
        val bridge = openDay()
        bridge.onReady()
        bridge.onTextSelected("d-2024-1-01-1:0", 0, 8, "В начале")
        run.runUntil { run.activity.findViewById<View>(R.id.sschool_day_content).visibility == View.VISIBLE }
        run.activity.findViewById<View>(R.id.sschool_selection_note_action_tv).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "sSchoolNotesFragment" })
        val fragment = current() as SSchoolNotesFragment
        val editor = run.activity.findViewById<EditText>(R.id.ss_notes_text_et)
        assertEquals("<<В начале>>", run.activity.findViewById<TextView>(R.id.ss_notes_selected_text).text.toString())

        editor.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "The note is empty" })

        editor.setText("Начало всего")
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val list = run.activity.findViewById<RecyclerView>(R.id.ss_notes_rv)
        assertTrue(run.runUntil { list.childCount == 1 && list.texts(R.id.ss_add_note_text_tv) == listOf("Начало всего") })
        screen("sschool_notes")

        list.getChildAt(0).findViewById<View>(R.id.ss_add_note_more_ib).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.ss_add_note_menu_edit_item, 0)
        assertEquals("Начало всего", editor.text.toString())
        editor.setText("Начало неба и земли")
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(run.runUntil { list.texts(R.id.ss_add_note_text_tv) == listOf("Начало неба и земли") })

        list.getChildAt(0).findViewById<View>(R.id.ss_add_note_more_ib).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.sschool_add_note_menu_delete_item, 0)
        assertTrue(run.runUntil { runBlocking { fragment.viewModel.repo.getAllNotes() }.isEmpty() })
    }

    /** The bundled Bible version stored as the first launch does (the Initializer's job). */
    private fun seedBible() {
        val app = RuntimeEnvironment.getApplication() as App
        val db = AppComponent(AppModule(), app, null).bibleRoomDbProvider.get() as BibleRoomDb
        val loader = BibleLoader(app, BibleModule_RetrofitFactory(BibleModule()).get(), ProgressRetrofit())
        runBlocking { BibleRepo.onFirstLaunch(db, loader, BibleVersionPrefs(app)) }
    }

    /**
     * C7: a verse link the page reports opens the verse sheet with the verse of the bundled version;
     * its version label opens the versions list; "read the full chapter" shows the whole chapter.
     */
    @Test
    fun verseLinkOpensVerseSheet() {
        seedBible()
        val bridge = openDay()
        bridge.onBibleVersesSelected("GEN:1:2")
        val day = current() as SSchoolDayFragment
        fun sheet() = day.childFragmentManager.fragments.mapNotNull { it.view }
            .firstOrNull { it.findViewById<View>(R.id.sschool_bible_verse_text_tv) != null }
        fun text(id: Int) = sheet()!!.findViewById<TextView>(id).text.toString()
        assertTrue(run.runUntil { sheet() != null && text(R.id.sschool_bible_verse_text_tv).isNotEmpty() })
        assertEquals("Бытие 1:2 — пример стиха 2.", text(R.id.sschool_bible_verse_text_tv))
        assertEquals("Бытие 1:2", text(R.id.sschool_bible_verse_book_title_tv))
        assertEquals("SYNO", text(R.id.sschool_bible_verse_book_version_tv))
        assertEquals("Read the full chapter", text(R.id.sschool_bible_verse_read_chapter_btn))
        val window = sheet()!!.rootView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/sschool_bible_verse.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // the version label opens the Bible's versions list
        sheet()!!.findViewById<View>(R.id.sschool_bible_verse_book_version_tv).performClick()
        assertTrue(run.runUntil { day.childFragmentManager.fragments.any { sheet -> sheet.childFragmentManager.fragments.any { it is BibleNavVersionsFragment && it.view != null } } })

        sheet()!!.findViewById<View>(R.id.sschool_bible_verse_read_chapter_btn).performClick()
        assertTrue(run.runUntil { text(R.id.sschool_bible_verse_text_tv).contains("3 Бытие 1:3") })
        assertEquals("Бытие 1", text(R.id.sschool_bible_verse_book_title_tv))
        assertEquals(View.GONE, sheet()!!.findViewById<View>(R.id.sschool_bible_verse_read_chapter_btn).visibility)
    }

    /** C1 error path: guides that cannot be loaded show the loading error; opening the school again retries. */
    @Test
    fun guideLoadFailureThenRetry() {
        // the backend is down from the start (also for any load at launch), and nothing is stored yet
        // (the school database is one instance for the whole test run)
        val port = run.server.port()
        run.server.stop()
        signedIn()
        val db = SSchoolRoomDb.Companion.getInstance(run.activity)
        Thread { db.clearAllTables() }.apply { start(); join() }
        run.activity.binding.bottomNav.selectedItemId = R.id.sSchoolGuideListFragment
        assertTrue(run.runUntil { run.activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == "Unable to load the lesson" })
        val list = run.activity.findViewById<RecyclerView>(R.id.sschool_guide_list_rv)!!
        assertEquals(0, list.childCount)

        val again = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        again.createContext("/", run.server.router())
        again.start()
        try {
            run.activity.binding.bottomNav.selectedItemId = R.id.readingsFragment
            run.activity.binding.bottomNav.selectedItemId = R.id.sSchoolGuideListFragment
            assertTrue(run.runUntil { run.activity.findViewById<RecyclerView>(R.id.sschool_guide_list_rv)?.childCount == 2 })
        } finally {
            again.stop(0)
        }
    }
}
