/*
 * Robolectric tests for ReadingsRepo and ReadingsProgressRepo, both on one in-memory
 * ReadingsRoomDb and on a client from ApiModule that talks to a started BackendServer. The fields
 * are initialized in declaration order, so the server sets its address before the client is built.
 * tearDown stops the server, clears the base-URL property and closes the database. The tests cover
 * the first-launch import, paged and date-ranged day fetches, the every-launch sync that drops
 * withdrawn readings with their progress, and completion and bookmark records kept through the
 * progress repository.
 */
package app.readings.repo

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.learning.progress.UserProgressItem
import app.readings.api.ReadingsApiClient
import app.readings.days.ApiModule
import app.readings.days.ApiModule_ProvideClientFactory
import backend.BackendServer
import com.andreacioccarelli.cryptoprefs.CryptoPrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.profile.repo.model.BookmarkType
import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import readings.day.data.ReadingDayData
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar

/** The readings jobs' repositories against the backend stand-in and the real in-memory ReadingsRoomDb. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadingsRepoTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This has to precede client: the offline case builds a second client after changing the
     * property, which shows that a client takes the address when it is built.
     */
    private val server = BackendServer().start().pointAppHere()
    private val db = Room.inMemoryDatabaseBuilder(context, ReadingsRoomDb::class.java).allowMainThreadQueries().build()
    private val client = ApiModule_ProvideClientFactory(ApiModule()).get() as ReadingsApiClient
    private val prefs = CryptoPrefs(context, "readings-test", "key")
    /**
     * repo and progressRepo share db, so progress written through one is seen by the other's
     * queries, which the every-launch test relies on.
     */
    private val repo = ReadingsRepo(db, client, prefs)
    private val progressRepo = ReadingsProgressRepo(
        ReadingsProgressRepo.ReadingDayProgress(db),
        ReadingsProgressRepo.ReadingBookmark(db),
        ReadingsProgressRepo.ReadingTodayContent(db),
        ReadingsProgressRepo.ReadingDataSource(db),
    )

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property matters as much as stopping the server, because the offline test
        // sets it to an address where nothing listens.
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
        db.close()
    }

    /**
     * Sorting makes the checks independent of the order getReadingDayList returns, and a reading
     * with no stored days yields an empty list.
     */
    private suspend fun dayIds(readingId: String) = repo.getReadingDayList(readingId).map { it.id }.sorted()

    @Test
    fun firstLaunchStoresAllReadingsAndTheCurrentYearsDays() = runBlocking {
        ReadingsRepo.onFirstLaunch(repo)

        val readings = repo.getLocalReadingList().associateBy { it.id }
        assertEquals(setOf("m-2026", "e-2026", "m-2025"), readings.keys)
        assertEquals(Reading("m-2026", "Morning Light", "A. Ivanenko", ReadingType.MORNING, 2026, Reading.Lang.UK,
            "https://files.example/covers/m-2026.jpg", 1767225600000L), readings["m-2026"])
        assertEquals(Reading.Lang.RU, readings["e-2026"]!!.lang)
        assertNull(readings["e-2026"]!!.coverUrl)
        assertEquals(listOf("m-2025", "m-2026"), repo.getLocalReadingListByType(ReadingType.MORNING).map { it.id }.sorted())

        // Only readings of the device's current year get their days.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        for (reading in readings.values) {
            // The reading id is the failure message. The check holds both ways, so a current-year
            // reading without days fails as well as an older reading with days.
            assertEquals(reading.id, reading.year == year, dayIds(reading.id).isNotEmpty())
        }
        // The exact days only match the data in its own year, so these checks are skipped in any
        // other year.
        if (year == 2026) {
            assertEquals(listOf("m-2026-0101", "m-2026-0102", "m-2026-0103", "m-2026-0201"), dayIds("m-2026"))
            assertEquals(ReadingDay("m-2026-0102", "m-2026", "Patience", "2026-01-02", "Wait on the Lord and keep His way.",
                "https://files.example/audio/m-2026-0102.mp3", "Wait on the Lord: be of good courage.", "PSA.27.14"),
                repo.getReadingDayWithProgress("m-2026-0102")!!.dayData)
        }
    }

    @Test
    fun dayPagesAndMonthRangesFollowTheDateOrder() = runBlocking {
        repo.fetchReadingList()
        // The client asks for sort=date.asc with offset/limit: the 2nd and 3rd day by date.
        repo.fetchReadingDayList("m-2026", 1, 2)
        assertEquals(listOf("m-2026-0102", "m-2026-0103"), dayIds("m-2026"))

        repo.fetchAllReadingDayList("m-2026")
        repo.fetchAllReadingDayList("e-2026")
        // The three-argument overload returns items that wrap dayData. Its lower bound is
        // inclusive, since the first day of each range is returned.
        assertEquals(listOf("m-2026-0101", "m-2026-0102", "m-2026-0103"),
            repo.getReadingDayList("m-2026", "2026-01-01", "2026-01-31").map { it.dayData.id })
        assertEquals(listOf("m-2026-0201"), repo.getReadingDayList("m-2026", "2026-02-01", "2026-02-28").map { it.dayData.id })
        assertTrue(repo.isReadingDayAvailable("e-2026-0102"))
    }

    @Test
    fun everyLaunchDropsWithdrawnReadingsAndRefreshesChangedOnes() = runBlocking {
        repo.fetchReadingList()
        repo.fetchAllReadingDayList("e-2026")
        repo.fetchAllReadingDayList("m-2026")
        // Progress is put on a day of the reading the server will withdraw and on a day of one it
        // keeps, so the checks can show that the sync removes only the former.
        progressRepo.bookmark.setBookmarked("e-2026-0101", true)
        progressRepo.progress.setCompleted("e-2026-0101", true)
        progressRepo.progress.setCompleted("m-2026-0101", true)

        // A failed request (nothing listens there) leaves the local data as it is.
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        // This repository shares db and prefs with repo, so repo's reads below show that the
        // failed sync changed nothing.
        val offline = ReadingsRepo(db, ApiModule_ProvideClientFactory(ApiModule()).get() as ReadingsApiClient, prefs)
        ReadingsRepo.onEveryLaunch(offline)
        assertEquals(3, repo.getLocalReadingList().size)
        assertTrue(repo.isReadingDayBookmarked("e-2026-0101"))

        // server.readings() edits what the server serves: one reading is removed, and one reading
        // and one of its days are changed.
        server.readings().removeReading("e-2026")
        server.readings().reading("m-2026")!!.addProperty("title", "Morning Light (revised)")
        server.readings().reading("m-2026")!!.addProperty("lastModified", 1767312000000L)
        server.readings().day("m-2026-0103")!!.addProperty("title", "Light of the world")
        ReadingsRepo.onEveryLaunch(repo)

        assertEquals(setOf("m-2026", "m-2025"), repo.getLocalReadingList().map { it.id }.toSet())
        // The withdrawn reading loses its days, bookmark and completion, while the completion on
        // the kept reading's day stays.
        assertEquals(emptyList<String>(), dayIds("e-2026"))
        assertFalse(repo.isReadingDayBookmarked("e-2026-0101"))
        assertFalse(repo.isReadingDayCompleted("e-2026-0101"))
        assertTrue(repo.isReadingDayCompleted("m-2026-0101"))
        assertEquals("Morning Light (revised)", repo.getReading("m-2026")!!.title)
        assertEquals(1767312000000L, repo.getReading("m-2026")!!.lastModified)
        assertEquals("Light of the world", repo.getReadingDayWithProgress("m-2026-0103")!!.dayData.title)
        // Stored days fall short of the year, so the other reading's days are fetched as well.
        assertEquals(listOf("m-2025-1231"), dayIds("m-2025"))

        // The first-visit flag starts true here and turns false once rememberFirstVisit has run.
        assertTrue(repo.isFirstVisit())
        repo.rememberFirstVisit()
        assertFalse(repo.isFirstVisit())
    }

    @Test
    fun daysAreMarkedCompletedAndBookmarkedThroughTheProgressRepo() = runBlocking {
        repo.fetchReadingList()
        repo.fetchAllReadingDayList("m-2026")
        repo.fetchAllReadingDayList("e-2026")
        // Today's date in UTC as an ISO string, so that the morning reading has a day dated today
        // for the today queries.
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        repo.insertReadingDayList(listOf(ReadingDay("m-today", "m-2026", "Today", today, "Today's text", null, null, null)))
        val progress = progressRepo.progress
        val bookmark = progressRepo.bookmark

        progress.setCompleted("m-2026-0101", true)
        // The repeated call is not counted twice, so the total is 2: 0101 and m-today.
        progress.setCompleted("m-2026-0101", true)
        progress.setCompleted("m-today", true)
        assertEquals(2, progress.getTotalCompletedDaysCount())
        assertEquals(listOf("m-2026-0101"), progress.areCompleted(listOf("m-2026-0101", "m-2026-0102")))
        assertTrue(progress.getTodayWithProgress(ReadingType.MORNING)!!.toDayWithProgress().completed)
        // No evening day carries today's date, so the lookup gives null.
        assertNull(progress.getTodayWithProgress(ReadingType.EVENING))
        // Clearing 0101 leaves only m-today completed, so the count drops from 2 to 1.
        progress.setCompleted("m-2026-0101", false)
        assertFalse(progress.isCompleted("m-2026-0101"))
        assertEquals(1, progress.getTotalCompletedDaysCount())

        bookmark.setBookmarked("m-2026-0102", true)
        bookmark.setBookmarked("e-2026-0101", true)
        bookmark.setBookmarked("e-2026-0102", true)
        bookmark.setBookmarked("e-2026-0102", false)
        assertTrue(bookmark.isBookmarked("m-2026-0102"))
        assertEquals(listOf("e-2026-0101"), bookmark.areBookmarked(listOf("e-2026-0101", "e-2026-0102")))
        assertTrue(repo.getReadingDayWithProgress("m-2026-0102")!!.toDayWithProgress().bookmarked)
        // Profile bookmarks: day ids resolved to days, filtered by their reading's type.
        assertEquals(listOf(UserProgressItem("m-2026-0102", "Patience", BookmarkType.MORNING_READINGS)),
            progressRepo.getReadingsBookmarks(ReadingType.MORNING))
        // The titles come from the stored days, and the bookmark type follows the reading's type:
        // morning gives MORNING_READINGS and evening gives EVENING_READINGS.
        assertEquals(listOf(UserProgressItem("e-2026-0101", "Rest", BookmarkType.EVENING_READINGS)),
            progressRepo.getReadingsBookmarks(ReadingType.EVENING))

        // getToday returns only the title and text of the day dated today, and KIDS has no such
        // day.
        assertEquals(ReadingDayData("Today", "Today's text"), progressRepo.todayContent.getToday(ReadingType.MORNING))
        assertNull(progressRepo.todayContent.getToday(ReadingType.KIDS))
        assertEquals("e-2026", progressRepo.dataContent.getReadingDayType("e-2026")!!.id)
    }
}
