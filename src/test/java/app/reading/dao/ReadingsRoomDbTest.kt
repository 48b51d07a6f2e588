/*
 * Checks the DAOs of ReadingsRoomDb: readings, reading days, day bookmarks and completed days,
 * plus the queries that pair each day with its progress. The reading and day helpers fill in the
 * fields the tests don't vary, and insertReadings and insertDays wrap the suspend insertList calls
 * in runBlocking. Days carry yyyy-MM-dd date strings, and the today test dates its days from
 * LocalDate in UTC. Progress rows are keyed only by a day id, so a row can exist for a day that is
 * not stored; completedDaysAreCountedOnlyForStoredDays relies on this.
 */
package app.reading.dao

import android.app.Application
import androidx.room.Room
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
import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayBookmark
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayCompleted
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayWithProgress
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import readings.list.dto.ReadingDayListResponse.ReadingDayResponse
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadingsRoomDbTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own empty
     * database, which close() shuts.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ReadingsRoomDb::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    private fun reading(id: String, type: ReadingType, title: String = "Title $id") =
        Reading(id, title, "Author", type, 2021, Reading.Lang.UK, null, 5L)

    private fun day(id: String, readingId: String, date: String) =
        ReadingDay(id, readingId, "Day $id", date, "Content $id", null, null, null)

    private fun insertReadings(vararg readings: Reading) = runBlocking { db.readingDao().insertList(readings.toList()) }

    private fun insertDays(vararg days: ReadingDay) = runBlocking { db.readingDayDao().insertList(days.toList()) }

    @Test
    fun readingsAreWrittenReadBackFilteredByTypeReplacedAndDeleted() {
        val morning = Reading("m", "Morning", "Author", ReadingType.MORNING, 2021, Reading.Lang.RU, "https://cover", 42L)
        insertReadings(morning, reading("e", ReadingType.EVENING), reading("k", ReadingType.KIDS))
        val dao = db.readingDao()

        // The full row, including the cover and the last number, reads back equal to the one
        // inserted.
        assertEquals(morning, runBlocking { dao.get("m") })
        assertNull(runBlocking { dao.get("missing") })
        assertEquals(setOf("m", "e", "k"), runBlocking { dao.getAll() }.map { it.id }.toSet())
        assertEquals(listOf("e"), runBlocking { dao.getByType(ReadingType.EVENING) }.map { it.id })

        // Inserting an existing id replaces the row: the title changes and the count stays at 3.
        insertReadings(reading("m", ReadingType.MORNING, title = "New title"))
        assertEquals("New title", runBlocking { dao.get("m") }!!.title)
        assertEquals(3, runBlocking { dao.getAll() }.size)

        runBlocking { dao.deleteById("m") }
        assertNull(runBlocking { dao.get("m") })
    }

    @Test
    fun daysAreReadByIdDateAndDateRangeInDateOrder() {
        // A response with verse data and audio, turned into a row by toReadingDay.
        val response = ReadingDayResponse("d2", "r", "Title", "2021-03-02", "Body", ReadingDayResponse.VerseData("Verse", "JHN.3.16"), ReadingDayResponse.Audio("https://audio"))
        // Days are inserted out of date order, and x2 belongs to another reading on the same date
        // as d2.
        insertDays(day("d3", "r", "2021-03-03"), day("d1", "r", "2021-03-01"), response.toReadingDay(),
            day("d4", "r", "2021-04-01"), day("x2", "other", "2021-03-02"))
        val dao = db.readingDayDao()

        // The API response's text, verse and verse reference land in content, verse_text and verse_id.
        assertEquals(ReadingDay("d2", "r", "Title", "2021-03-02", "Body", "https://audio", "Verse", "JHN.3.16"),
            runBlocking { dao.get("d2") })
        // getByDate matches both the reading id and the date, so it returns x2 rather than d2.
        assertEquals("x2", runBlocking { dao.getByDate("other", "2021-03-02") }!!.id)
        // No date filter here: the April day d4 is counted with the three March days.
        assertEquals(4, runBlocking { dao.getReadingDayList("r") }.size)
        // The range includes its start date, 2021-03-01, and leaves out the April day. The result
        // is in date order even though the days were inserted d3, d1, d2.
        assertEquals(listOf("d1", "d2", "d3"),
            runBlocking { dao.getListByDateRange("r", "2021-03-01", "2021-03-31") }.map { it.id })

        runBlocking { dao.deleteByReadingId("other") }
        runBlocking { dao.deleteById("d4") }
        // getNullable returns null for a deleted day.
        assertNull(runBlocking { dao.getNullable("x2") })
        // Sorted before comparing, because this test does not check the order getReadingDayList
        // returns.
        assertEquals(listOf("d1", "d2", "d3"), runBlocking { dao.getReadingDayList("r") }.map { it.id }.sorted())
    }

    @Test
    fun daysWithProgressCarryTheirBookmarkAndCompletion() {
        insertDays(day("d1", "r", "2021-03-01"), day("d2", "r", "2021-03-02"), day("d3", "r", "2021-03-03"))
        runBlocking { db.readingDayBookmarkDao().insert(ReadingDayBookmark(dayId = "d2")) }
        runBlocking { db.readingDayCompletedDao().insert(ReadingDayCompleted(dayId = "d3")) }

        // Each day comes with its bookmark and completion rows, which may be absent;
        // toDayWithProgress turns their presence into booleans.
        val days = runBlocking { db.readingDayDao().getListWithProgress("r", "2021-03-01", "2021-03-03") }
            .map { it.toDayWithProgress() }
        assertEquals(listOf("d1", "d2", "d3"), days.map { it.id })
        assertEquals(listOf(false, true, false), days.map { it.bookmarked })
        assertEquals(listOf(false, false, true), days.map { it.completed })
        // parentId carries the reading id.
        assertEquals("r", days[0].parentId)

        val single = runBlocking { db.readingDayDao().getWithProgress("d2") }!!
        assertEquals("d2", single.readingDayBookmark!!.dayId)
        // A day with no completion row has a null readingDayCompleted.
        assertNull(single.readingDayCompleted)
    }

    @Test
    fun todayWithProgressIsTodaysDayOfAReadingOfTheType() {
        // The days are dated from today's UTC date so the today query can find them.
        val today = LocalDate.now(ZoneOffset.UTC)
        insertReadings(reading("m", ReadingType.MORNING), reading("e", ReadingType.EVENING))
        insertDays(day("m-yesterday", "m", today.minusDays(1).toString()), day("m-today", "m", today.toString()),
            day("e-today", "e", today.toString()))
        runBlocking { db.readingDayCompletedDao().insert(ReadingDayCompleted(dayId = "m-today")) }
        val dao = db.readingDayDao()

        // Returns today's day of the morning reading; the morning day from yesterday is not
        // picked.
        val morning = runBlocking { dao.getTodayWithProgress(ReadingType.MORNING) }!!
        assertEquals("m-today", morning.dayData.id)
        assertTrue(morning.toDayWithProgress().completed)
        val evening = runBlocking { dao.getTodayWithProgress(ReadingType.EVENING) }!!
        assertEquals("e-today", evening.dayData.id)
        assertFalse(evening.toDayWithProgress().completed)
        // No reading of the KIDS type is stored, so the result is null.
        assertNull(runBlocking { dao.getTodayWithProgress(ReadingType.KIDS) })
    }

    @Test
    fun bookmarkIsToggledListedAndCleared() {
        val dao = db.readingDayBookmarkDao()
        runBlocking { dao.insert(ReadingDayBookmark(dayId = "d1")) }
        runBlocking { dao.insert(ReadingDayBookmark(dayId = "d2")) }
        assertEquals("d1", runBlocking { dao.get("d1") }!!.dayId)
        // areBookmarked returns only the ids in the given list that have a bookmark; d3 has none.
        assertEquals(listOf("d2"), runBlocking { dao.areBookmarked(listOf("d2", "d3")) })
        assertEquals(listOf("d1", "d2"), runBlocking { dao.getAllBookmarks() }.sorted())

        runBlocking { dao.delete("d1") }
        assertNull(runBlocking { dao.get("d1") })
        assertEquals(listOf("d2"), runBlocking { dao.getAllBookmarks() })

        // deleteAll is called without runBlocking, unlike the other calls on this DAO.
        dao.deleteAll()
        assertEquals(emptyList<String>(), runBlocking { dao.getAllBookmarks() })
    }

    @Test
    fun completedDaysAreCountedOnlyForStoredDays() {
        insertDays(day("d1", "r", "2021-03-01"), day("d2", "r", "2021-03-02"))
        val dao = db.readingDayCompletedDao()
        // "gone" gets a completion row though no day with that id is stored.
        listOf("d1", "d2", "gone").forEach { id -> runBlocking { dao.insert(ReadingDayCompleted(dayId = id)) } }

        // Three completion rows exist, but only the two whose day is stored are counted.
        assertEquals(2, runBlocking { db.readingDayDao().getTotalCompletedDaysCount() })
        // areCompleted returns only the ids in the list that have a completion row; d9 has none.
        assertEquals(listOf("d2"), runBlocking { dao.areCompleted(listOf("d2", "d9")) })

        runBlocking { dao.delete("d2") }
        assertNull(runBlocking { dao.get("d2") })
        assertEquals(1, runBlocking { db.readingDayDao().getTotalCompletedDaysCount() })

        // deleteAllProgress clears every completion row, and it too is called without runBlocking.
        dao.deleteAllProgress()
        assertEquals(0, runBlocking { db.readingDayDao().getTotalCompletedDaysCount() })
    }
}
