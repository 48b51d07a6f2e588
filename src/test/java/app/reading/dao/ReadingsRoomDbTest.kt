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
import testutil.await
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadingsRoomDbTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ReadingsRoomDb::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    private fun reading(id: String, type: ReadingType, title: String = "Title $id") =
        Reading(id, title, "Author", type, 2021, Reading.Lang.UK, null, 5L)

    private fun day(id: String, readingId: String, date: String) =
        ReadingDay(id, readingId, "Day $id", date, "Content $id", null, null, null)

    private fun insertReadings(vararg readings: Reading) = await<Unit> { db.readingDao().insertList(readings.toList(), it) }

    private fun insertDays(vararg days: ReadingDay) = await<Unit> { db.readingDayDao().insertList(days.toList(), it) }

    @Test
    fun readingsAreWrittenReadBackFilteredByTypeReplacedAndDeleted() {
        val morning = Reading("m", "Morning", "Author", ReadingType.MORNING, 2021, Reading.Lang.RU, "https://cover", 42L)
        insertReadings(morning, reading("e", ReadingType.EVENING), reading("k", ReadingType.KIDS))
        val dao = db.readingDao()

        assertEquals(morning, await<Reading?> { dao.get("m", it) })
        assertNull(await<Reading?> { dao.get("missing", it) })
        assertEquals(setOf("m", "e", "k"), await<List<Reading>> { dao.getAll(it) }.map { it.id }.toSet())
        assertEquals(listOf("e"), await<List<Reading>> { dao.getByType(ReadingType.EVENING, it) }.map { it.id })

        insertReadings(reading("m", ReadingType.MORNING, title = "New title"))
        assertEquals("New title", await<Reading?> { dao.get("m", it) }!!.title)
        assertEquals(3, await<List<Reading>> { dao.getAll(it) }.size)

        await<Unit> { dao.deleteById("m", it) }
        assertNull(await<Reading?> { dao.get("m", it) })
    }

    @Test
    fun daysAreReadByIdDateAndDateRangeInDateOrder() {
        val response = ReadingDayResponse("d2", "r", "Title", "2021-03-02", "Body", ReadingDayResponse.VerseData("Verse", "JHN.3.16"), ReadingDayResponse.Audio("https://audio"))
        insertDays(day("d3", "r", "2021-03-03"), day("d1", "r", "2021-03-01"), response.toReadingDay(),
            day("d4", "r", "2021-04-01"), day("x2", "other", "2021-03-02"))
        val dao = db.readingDayDao()

        // The API response's text, verse and verse reference land in content, verse_text and verse_id.
        assertEquals(ReadingDay("d2", "r", "Title", "2021-03-02", "Body", "https://audio", "Verse", "JHN.3.16"),
            await<ReadingDay?> { dao.get("d2", it) })
        assertEquals("x2", await<ReadingDay?> { dao.getByDate("other", "2021-03-02", it) }!!.id)
        assertEquals(4, await<List<ReadingDay>> { dao.getReadingDayList("r", it) }.size)
        assertEquals(listOf("d1", "d2", "d3"),
            await<List<ReadingDay>> { dao.getListByDateRange("r", "2021-03-01", "2021-03-31", it) }.map { it.id })

        await<Unit> { dao.deleteByReadingId("other", it) }
        await<Unit> { dao.deleteById("d4", it) }
        assertNull(await<ReadingDay?> { dao.getNullable("x2", it) })
        assertEquals(listOf("d1", "d2", "d3"), await<List<ReadingDay>> { dao.getReadingDayList("r", it) }.map { it.id }.sorted())
    }

    @Test
    fun daysWithProgressCarryTheirBookmarkAndCompletion() {
        insertDays(day("d1", "r", "2021-03-01"), day("d2", "r", "2021-03-02"), day("d3", "r", "2021-03-03"))
        await<Unit> { db.readingDayBookmarkDao().insert(ReadingDayBookmark(dayId = "d2"), it) }
        await<Unit> { db.readingDayCompletedDao().insert(ReadingDayCompleted(dayId = "d3"), it) }

        val days = await<List<ReadingDayWithProgress>> { db.readingDayDao().getListWithProgress("r", "2021-03-01", "2021-03-03", it) }
            .map { it.toDayWithProgress() }
        assertEquals(listOf("d1", "d2", "d3"), days.map { it.id })
        assertEquals(listOf(false, true, false), days.map { it.bookmarked })
        assertEquals(listOf(false, false, true), days.map { it.completed })
        assertEquals("r", days[0].parentId)

        val single = await<ReadingDayWithProgress?> { db.readingDayDao().getWithProgress("d2", it) }!!
        assertEquals("d2", single.readingDayBookmark!!.dayId)
        assertNull(single.readingDayCompleted)
    }

    @Test
    fun todayWithProgressIsTodaysDayOfAReadingOfTheType() {
        val today = LocalDate.now(ZoneOffset.UTC)
        insertReadings(reading("m", ReadingType.MORNING), reading("e", ReadingType.EVENING))
        insertDays(day("m-yesterday", "m", today.minusDays(1).toString()), day("m-today", "m", today.toString()),
            day("e-today", "e", today.toString()))
        await<Unit> { db.readingDayCompletedDao().insert(ReadingDayCompleted(dayId = "m-today"), it) }
        val dao = db.readingDayDao()

        val morning = await<ReadingDayWithProgress?> { dao.getTodayWithProgress(ReadingType.MORNING, it) }!!
        assertEquals("m-today", morning.dayData.id)
        assertTrue(morning.toDayWithProgress().completed)
        val evening = await<ReadingDayWithProgress?> { dao.getTodayWithProgress(ReadingType.EVENING, it) }!!
        assertEquals("e-today", evening.dayData.id)
        assertFalse(evening.toDayWithProgress().completed)
        assertNull(await<Any?> { dao.getTodayWithProgress(ReadingType.KIDS, it) })
    }

    @Test
    fun bookmarkIsToggledListedAndCleared() {
        val dao = db.readingDayBookmarkDao()
        await<Unit> { dao.insert(ReadingDayBookmark(dayId = "d1"), it) }
        await<Unit> { dao.insert(ReadingDayBookmark(dayId = "d2"), it) }
        assertEquals("d1", await<ReadingDayBookmark?> { dao.get("d1", it) }!!.dayId)
        assertEquals(listOf("d2"), await<List<String>> { dao.areBookmarked(listOf("d2", "d3"), it) })
        assertEquals(listOf("d1", "d2"), await<List<String>> { dao.getAllBookmarks(it) }.sorted())

        await<Unit> { dao.delete("d1", it) }
        assertNull(await<ReadingDayBookmark?> { dao.get("d1", it) })
        assertEquals(listOf("d2"), await<List<String>> { dao.getAllBookmarks(it) })

        dao.deleteAll()
        assertEquals(emptyList<String>(), await<List<String>> { dao.getAllBookmarks(it) })
    }

    @Test
    fun completedDaysAreCountedOnlyForStoredDays() {
        insertDays(day("d1", "r", "2021-03-01"), day("d2", "r", "2021-03-02"))
        val dao = db.readingDayCompletedDao()
        listOf("d1", "d2", "gone").forEach { id -> await<Unit> { dao.insert(ReadingDayCompleted(dayId = id), it) } }

        assertEquals(2, await<Int> { db.readingDayDao().getTotalCompletedDaysCount(it) })
        assertEquals(listOf("d2"), await<List<String>> { dao.areCompleted(listOf("d2", "d9"), it) })

        await<Unit> { dao.delete("d2", it) }
        assertNull(await<ReadingDayCompleted?> { dao.get("d2", it) })
        assertEquals(1, await<Int> { db.readingDayDao().getTotalCompletedDaysCount(it) })

        dao.deleteAllProgress()
        assertEquals(0, await<Int> { db.readingDayDao().getTotalCompletedDaysCount(it) })
    }
}
