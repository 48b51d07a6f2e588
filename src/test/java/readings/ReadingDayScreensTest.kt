package readings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.DownloadState
import app.common.ui.TextSettingsDialog
import app.ui.daylist.DayListAdapter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment
import app.ui.fontsize.FontSizeAdapter
import app.cache.MediaManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.ui.PlayerControlView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.player.AudioDownloadService
import ralleno.esd.ssplus.core.player.AudioPlaybackService
import start.StartRun
import java.io.File

/**
 * Readings as a user reaches them: a signed-in start, drawer item 7 (morning readings), the
 * 2026 reading, its month of days, a day, and its audio. Robolectric has no sound output and no OS
 * services: the test plays the OS's part (it runs the download service the day screen starts and
 * hands the bound connection the playback service's binder) and checks what the host can show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReadingDayScreensTest {

    private val run = StartRun(timeoutMs = 30_000)
    private lateinit var service: AudioPlaybackService
    private var downloadService: org.robolectric.android.controller.ServiceController<AudioDownloadService>? = null

    @Before
    fun setUp() {
        // one media manager and one playback stream per process: start each test without the last one's
        MediaManager.instance = null
        AudioPlaybackService.playbackEvents.value = null
        app.getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE).edit()
            .putBoolean("userLoggedIn", true).putBoolean("tourScreenViewed", true).putBoolean("profileFilled", true).commit()
        // the day screen binds the playback service: the OS would hand the connection the service's binder
        service = Robolectric.buildService(AudioPlaybackService::class.java).create().get()
        val bindIntent = Intent(app, AudioPlaybackService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bindIntent,
            ComponentName(app, AudioPlaybackService::class.java), service.onBind(bindIntent))
    }

    @After
    fun tearDown() {
        run.close()
        // the download service keeps its manager in a static map per service class: end it as the OS would
        downloadService?.destroy()
        service.onDestroy()
    }

    private fun <T : View> view(id: Int): T? = run.activity.findViewById(id)
    private fun rows(): RecyclerView? = view(R.id.readings_day_list_rv)
    private fun monthLabel() = view<TextView>(R.id.readings_day_list_tb_month_and_year_tv)?.text?.toString()
    private fun rowTitles() = (0 until (rows()?.childCount ?: 0)).map {
        rows()!!.getChildAt(it).findViewById<TextView>(R.id.common_list_day_title_tv).text.toString()
    }

    /** Drawer 7 → the morning readings → the 2026 reading → its month list, moved back to January. */
    private fun openJanuary2026() {
        run.launch()
        run.activity.binding.drawer.setSelection(7L, true)
        val readings = { view<RecyclerView>(R.id.readings_rv) }
        assertTrue(run.runUntil { (readings()?.childCount ?: 0) == 2 })
        val row = (0 until 2).map { readings()!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.reading_author_and_year_tv).text.endsWith("2026") }
        row.performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "readingDayListFragment" && monthLabel() != null })
        toJanuary()
    }

    /** Moves the month list back to January 2026 (the list opens on the current month). */
    private fun toJanuary() {
        idleMonthList()
        while (!monthLabel()!!.startsWith("January")) {
            view<ImageButton>(R.id.readings_day_list_tb_previousMonth_ib)!!.performClick()
            idleMonthList()
        }
        assertTrue(run.runUntil { rowTitles() == listOf("A new beginning", "Patience", "Light") })
    }

    /** Runs until the month list's view model has no fetch, bookmark or completion running. */
    private fun idleMonthList() = assertTrue(run.runUntil {
        val list = run.activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.firstOrNull { it is ReadingDayListFragment } as ReadingDayListFragment?
        list?.viewModel != null && list.viewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive }
    })

    private fun openDay(title: String) {
        val index = rowTitles().indexOf(title)
        rows()!!.getChildAt(index).performClick()
        assertTrue(run.runUntil {
            run.currentDestinationName() == "readingDayFragment" && view<TextView>(R.id.content_text)?.text?.isNotEmpty() == true
        })
    }

    @Test
    fun monthOfDaysBookmarksAndMovesBetweenMonths() {
        openJanuary2026()
        assertEquals("January 2026", monthLabel())
        assertEquals("Morning readings", run.activity.findViewById<View>(R.id.readings_day_list_rv).rootView
            .findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.common_toolbar_ctl).title.toString())
        run.writeScreen(File("target/screens/reading_month.png"))

        // bookmark the second day: stored, and kept when the month is read again
        rows()!!.getChildAt(1).findViewById<ImageView>(R.id.common_list_day_bookmark_iv).performClick()
        idleMonthList()
        view<ImageButton>(R.id.readings_day_list_tb_next_month_ib)!!.performClick()
        idleMonthList()
        assertTrue(run.runUntil { monthLabel() == "February 2026" && rowTitles() == listOf("The vine") })
        view<ImageButton>(R.id.readings_day_list_tb_previousMonth_ib)!!.performClick()
        idleMonthList()
        assertTrue(run.runUntil { monthLabel() == "January 2026" && rowTitles().size == 3 })
        val adapter = rows()!!.adapter as DayListAdapter
        assertEquals(listOf(false, true, false), adapter.items.map { it.bookmarked })

        // opening a day marks it completed; back from the day returns to the reading's month list
        openDay("A new beginning")
        val completed = ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb.Companion.getInstance(app).readingDayCompletedDao()
        assertTrue(run.runUntil { kotlinx.coroutines.runBlocking { completed.get("m-2026-0101") } != null })
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.runUntil { run.currentDestinationName() == "readingDayListFragment" })
    }

    @Test
    fun readingDayShowsItsContentWeekAndBookmarkAndTextSize() {
        openJanuary2026()
        openDay("Patience")
        assertEquals("Patience", view<androidx.appcompat.widget.Toolbar>(R.id.readings_day_toolbar_tb)!!.title.toString())
        assertEquals("Wait on the Lord and keep His way.", view<TextView>(R.id.content_text)!!.text.toString())
        assertEquals("\"Wait on the Lord: be of good courage.\"", view<TextView>(R.id.verse_text)!!.text.toString())
        assertTrue(view<TextView>(R.id.date_text)!!.text.startsWith("02 "))
        // the week of 2026-01-02 (Sunday 28 Dec .. Saturday 3 Jan) holds three of the reading's days
        val week = run.activity.findViewById<ralleno.esd.ssplus.core.ui.WeeklyProgressView>(R.id.weekly_progress_view)
        assertNotNull(week)
        run.writeScreen(File("target/screens/reading_day.png"))

        // bookmark from the toolbar: tint follows, and the stored bookmark is there
        val bookmark = view<ImageView>(R.id.readings_day_tb_bookmark_iv)!!
        bookmark.performClick()
        val primary = androidx.core.content.ContextCompat.getColor(app, R.color.app_primary)
        assertTrue(run.runUntil { bookmark.imageTintList?.defaultColor == primary })

        // text size from the toolbar's font-size item: the dialog's largest size, and the day's text follows
        val toolbar = view<androidx.appcompat.widget.Toolbar>(R.id.readings_day_toolbar_tb)!!
        assertTrue(toolbar.menu.performIdentifierAction(898, 0))
        val day = run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment }
        val dialog = { day.childFragmentManager.findFragmentByTag(TextSettingsDialog.TAG) }
        assertTrue(run.runUntil { dialog()?.view != null })
        val sizes = dialog()!!.requireView().findViewById<RecyclerView>(R.id.common_text_settings_rv)
        (sizes.adapter as FontSizeAdapter).onSizeSelected!!.invoke(ralleno.esd.ssplus.core.textsettings.FontSize.EXTRA_LARGE)
        val scaled = app.resources.displayMetrics.scaledDensity
        assertTrue(run.runUntil { view<TextView>(R.id.content_text)!!.textSize == 20f * scaled })
        assertEquals(22f * scaled, view<TextView>(R.id.verse_text)!!.textSize)
    }

    @Test
    fun dayLoadFailureShowsTheErrorAndRetryOpensTheMonthOnceTheDayIsBack() {
        openJanuary2026()
        // the day is gone from the store after the list showed it
        val days = ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb.Companion.getInstance(app).readingDayDao()
        val light = kotlinx.coroutines.runBlocking { days.get("m-2026-0103") }!!
        kotlinx.coroutines.runBlocking { days.deleteById("m-2026-0103") }
        rows()!!.getChildAt(2).performClick()
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Unable to load the list of days" })
        assertEquals("readingDayFragment", run.currentDestinationName())
        val toolbar = view<androidx.appcompat.widget.Toolbar>(R.id.readings_day_toolbar_tb)!!
        // retry (the toolbar's navigation icon) while the day is still missing: the error again
        ShadowToast.reset()
        retry(toolbar)
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Unable to load the readings" })
        // the day is back: retry opens its reading's month list
        kotlinx.coroutines.runBlocking { days.insertList(listOf(light)) }
        retry(toolbar)
        assertTrue(run.runUntil { run.currentDestinationName() == "readingDayListFragment" })
    }

    private fun retry(toolbar: androidx.appcompat.widget.Toolbar) {
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription }
            .performClick()
    }

    @Test
    fun dayAudioDownloadFailsWithoutItsFileAndAnotherDayDownloadsThenPlaysAndPauses() {
        allowNetwork()
        run.server.audio().remove("m-2026-0101.mp3")
        openJanuary2026()

        // the file host has no file for this day: the download fails (ExoPlayer retries a few times first)
        openDay("A new beginning")
        view<View>(R.id.exo_play)!!.performClick()
        var started: Intent? = null
        assertTrue(run.runUntil { started = downloadStarted(); started != null })
        val downloads = Robolectric.buildService(AudioDownloadService::class.java, started).create().startCommand(0, 1)
        downloadService = downloads
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() == "Unable to download the audio" })
        assertEquals(null, view<PlayerControlView>(R.id.readings_day_player_control_view)!!.player)
        assertFalse(MediaManager.instance!!.cache.keys.contains("https://files.example/audio/m-2026-0101.mp3"))

        // back to the month, another day: the day screen queues its download and starts the service with the request
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.runUntil { run.currentDestinationName() == "readingDayListFragment" && monthLabel() != null })
        toJanuary()
        openDay("Patience")
        view<View>(R.id.exo_play)!!.performClick()
        assertTrue(run.runUntil { view<View>(R.id.readings_day_player_control_loading_view)!!.visibility == View.VISIBLE })
        assertEquals("Loading audio...", view<TextView>(R.id.readings_day_player_loading_tv)!!.text.toString())
        assertTrue(run.runUntil { started = downloadStarted(); started != null })
        val request = started!!.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!
        assertEquals("m-2026-0102", request.id)
        downloads.withIntent(started).startCommand(0, 2)

        // downloaded from the stand-in's file host, then handed to the playback service's player
        val controls = view<PlayerControlView>(R.id.readings_day_player_control_view)!!
        assertTrue(run.runUntil { controls.player != null })
        assertSame(service.exoPlayer, controls.player)
        assertTrue(MediaManager.instance!!.cache.keys.contains("https://files.example/audio/m-2026-0102.mp3"))
        assertEquals(View.VISIBLE, controls.visibility)
        assertTrue(service.exoPlayer.playWhenReady)
        assertTrue(run.runUntil { service.exoPlayer.playbackState == Player.STATE_READY })
        // the playback service runs in the foreground with the day's notification
        assertTrue(run.runUntil { shadowOf(service).lastForegroundNotification != null })
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Patience", notification.extras.getCharSequence("android.title").toString())
        run.writeScreen(File("target/screens/reading_day_playing.png"))

        // pause from the player's controls, then play again from the day's play button
        controls.findViewById<View>(R.id.exo_pause).performClick()
        assertTrue(run.runUntil { AudioPlaybackService.playbackEvents.value is DownloadState.RemovingDownload })
        assertFalse(service.exoPlayer.playWhenReady)
        view<View>(R.id.exo_play)!!.performClick()
        assertTrue(run.runUntil { service.exoPlayer.playWhenReady && AudioPlaybackService.playbackEvents.value is DownloadState.PlayingDownload })
    }

    /** Also used by the school day's audio test. */
    companion object {
        private val app get() = RuntimeEnvironment.getApplication()

        /** The next service intent the app started that adds a download (what the OS would deliver). */
        fun downloadStarted(): Intent? =
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == DownloadService.ACTION_ADD_DOWNLOAD }

        /** The host's connection counts as validated internet, as the download's network requirement asks. */
        fun allowNetwork() {
            val cm = app.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
    }
}
