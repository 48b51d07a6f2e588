/*
 * Robolectric tests of SSchoolRoomDb's DAOs, on a fresh in-memory database for each test. Guides
 * own lessons and lessons own days, while bookmark, completion, highlight and note rows refer to
 * days by id. insertTree builds the shared guide-lesson-day data, and each test reads it back
 * through DAO queries: cascade deletes, the day-with-progress joins, today's day, bookmark
 * toggling, and highlights and notes grouped by the day of their text selection. Some DAO calls
 * are suspending and wrapped in runBlocking, while the others are plain calls.
 */
package app.sschool.dao

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.annotation.Highlight
import app.annotation.Note
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb
import ralleno.esd.ssplus.components.sschool.repo.entities.Guide
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayBookmark
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayCompleted
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayWithProgress
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson
import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SSchoolRoomDbTest {

    /**
     * lateinit and rebuilt in setUp, so each test starts with an empty database.
     */
    private lateinit var db: SSchoolRoomDb

    @Before
    fun setUp() {
        // allowMainThreadQueries is needed because the non-suspending DAO calls below run directly
        // on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SSchoolRoomDb::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * The content is a small JSON object holding the id, so every day differs by value. An undated
     * day gets no audio URL, and the tests compare whole objects built by this same helper.
     */
    private fun day(id: String, lessonId: String, date: String?, type: String = SSchoolDay.TYPE_DAY) =
        SSchoolDay(id, lessonId, "title $id", date, null, "{\"c\":\"$id\"}", "{}", "brief $id", type, if (date == null) null else "a/$id.mp3")

    /** Two guides with one lesson each; guide g1's lesson has days d1..d3 (d3 a commentary without date). */
    private fun insertTree(today: String = "2024-03-02") {
        // Guides, then lessons, then days: each level refers to its parent's id through the
        // foreign keys, so parents go in first.
        runBlocking {
            db.guideDao().insertList(listOf(Guide("g1", "Guide 1", "c1", "2024-01-01", "2024-03-31", 10L),
                Guide("g2", "Guide 2", "c2", "2024-04-01", "2024-06-30", 20L)))
        }
        runBlocking {
            db.lessonDao().insertList(listOf(SSchoolLesson("l1", "g1", "Lesson 1", null, "2024-03-01", "2024-03-07"),
                SSchoolLesson("l2", "g2", "Lesson 2", "lc", "2024-04-01", "2024-04-07")))
        }
        runBlocking {
            // d2 takes the today argument so that the today queries can find it. Every other date
            // is fixed.
            db.dayDao().insertList(listOf(day("d1", "l1", "2024-03-01"), day("d2", "l1", today),
                day("d3", "l1", null, SSchoolDay.TYPE_COMMENT), day("d4", "l2", "2024-04-01")))
        }
    }

    @Test
    fun guidesLessonsAndDaysAreReadBackByTheirParentAndCascadeOnGuideDelete() {
        insertTree()

        assertEquals(listOf("g1", "g2"), runBlocking { db.guideDao().getAll() }.map { it.id }.sorted())
        assertEquals(Guide("g2", "Guide 2", "c2", "2024-04-01", "2024-06-30", 20L), runBlocking { db.guideDao().get("g2") })
        assertEquals(listOf(SSchoolLesson("l1", "g1", "Lesson 1", null, "2024-03-01", "2024-03-07")),
            runBlocking { db.lessonDao().getByGuideId("g1") })
        assertEquals("lc", runBlocking { db.lessonDao().get("l2") }.coverUrl)
        assertEquals(listOf("d1", "d2", "d3"), runBlocking { db.dayDao().getByLessonId("l1") }.map { it.id }.sorted())
        assertEquals(day("d3", "l1", null, SSchoolDay.TYPE_COMMENT), runBlocking { db.dayDao().get("d3") })
        assertEquals(day("d1", "l1", "2024-03-01"), runBlocking { db.dayDao().getByDate("2024-03-01") })
        // getNullable returns null for an id with no row.
        assertNull(runBlocking { db.dayDao().getNullable("missing") })
        assertEquals(4, runBlocking { db.dayDao().getTotalCount() })

        // Deleting a guide removes its lessons and their days (foreign keys with CASCADE).
        runBlocking { db.guideDao().delete("g1") }
        assertEquals(listOf("g2"), runBlocking { db.guideDao().getAll() }.map { it.id })
        assertEquals(listOf("l2"), runBlocking { db.lessonDao().getAll() }.map { it.id })
        assertEquals(listOf("d4"), runBlocking { db.dayDao().getAll() }.map { it.id })

        // deleteByLessonId removes days without touching their lesson, which leaves the day count
        // at zero.
        runBlocking { db.dayDao().deleteByLessonId("l2") }
        assertEquals(0, runBlocking { db.dayDao().getTotalCount() })
    }

    @Test
    fun dayListWithProgressPairsEachDayWithItsBookmarkAndCompletion() {
        // Today in UTC, formatted like the stored dates, so d2 is the day the today queries find.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        insertTree(today)
        db.bookmarkDayDao().insert(SSDayBookmark(dayId = "d1"))
        db.completedDayDao().insert(SSDayCompleted(dayId = "d2"))
        db.completedDayDao().insert(SSDayCompleted(dayId = "d4"))
        db.completedDayDao().insert(SSDayCompleted(dayId = "gone")) // progress of a day no longer stored

        // Each of l1's days is paired with its bookmark and completion rows or with null. The
        // items sort among themselves, and toDayWithProgress flattens them to flags.
        val days = runBlocking {
            db.dayDao().getDayListWithProgress("l1")
        }.sorted().map { it.toDayWithProgress() }
        // Sorted by date, the undated commentary last.
        assertEquals(listOf("d1", "d2", "d3"), days.map { it.id })
        // Each flag follows only its own day: d1 is bookmarked, d2 completed and d3 neither. d4's
        // completion belongs to l2 and is not in this list.
        assertEquals(listOf(true, false, false), days.map { it.bookmarked })
        assertEquals(listOf(false, true, false), days.map { it.completed })
        assertEquals(listOf("l1", "l1", "l1"), days.map { it.parentId })
        // TYPE_COMMENT is stored as the string "comments".
        assertEquals("comments", days[2].type)

        val byDate = runBlocking {
            // d1 has a bookmark but no completion row, so ssDayCompleted is null while
            // ssDayBookmark is set.
            db.dayDao().getDayWithProgressByDate("2024-03-01")
        }!!
        assertEquals("d1", byDate.dayData.id)
        assertEquals("d1", byDate.ssDayBookmark.dayId)
        assertNull(byDate.ssDayCompleted)

        val todayDay = runBlocking {
            db.dayDao().getTodayWithProgress()
        }
        assertEquals("d2", todayDay.dayData.id)
        assertTrue(todayDay.toDayWithProgress().completed)
        assertEquals("d2", runBlocking { db.dayDao().getToday() }!!.id)

        // The count is 2, not 3: d2 and d4 are counted, while the completion for "gone" has no
        // stored day and is left out.
        assertEquals(2, runBlocking { db.dayDao().getTotalCompletedDaysCount() })
    }

    @Test
    fun bookmarkIsToggledByDayId() {
        // This DAO mixes plain insert and delete with suspending reads, so only the reads need
        // runBlocking.
        val dao = db.bookmarkDayDao()
        assertNull(runBlocking { dao.get("d1") })

        // No days are inserted in this test, so a bookmark row does not need a stored day.
        dao.insert(SSDayBookmark(dayId = "d1"))
        dao.insert(SSDayBookmark(dayId = "d2"))
        assertEquals("d1", runBlocking { dao.get("d1") }!!.dayId)
        assertEquals(listOf("d1", "d2"), runBlocking { dao.getAllBookmarks() })
        // Only the given ids that have a bookmark come back, and d3 has none.
        assertEquals(listOf("d2"), runBlocking { dao.areBookmarked(listOf("d2", "d3")) })

        dao.delete("d1")
        assertNull(runBlocking { dao.get("d1") })
        assertEquals(listOf("d2"), runBlocking { dao.getAllBookmarks() })

        runBlocking { dao.deleteAll() }
        assertEquals(emptyList<String>(), runBlocking { dao.getAllBookmarks() })
    }

    @Test
    fun highlightsAndNotesOfADay() {
        val s1 = TextSelection("s1", "In the beginning", 3, 16, "d1")
        val s2 = TextSelection("s2", "God", 20, 3, "d1")
        val other = TextSelection("s3", "light", 1, 5, "d2")

        val highlights = db.highlightDao()
        highlights.insert(Highlight(s1, HighlightingColor.RED))
        highlights.insert(Highlight(s1, HighlightingColor.BLUE)) // same selection: kept as it was
        highlights.insert(Highlight(other, HighlightingColor.GREEN))
        // getByDayId filters by the selection's day id, so the highlight on d2 is left out.
        assertEquals(listOf(Highlight(s1, HighlightingColor.RED)), runBlocking { highlights.getByDayId("d1") })

        // update changes the colour of the row with this selection id, which the second insert did
        // not.
        runBlocking { highlights.update(Highlight(s1, HighlightingColor.YELLOW)) }
        assertEquals(Highlight(s1, HighlightingColor.YELLOW), runBlocking { highlights.get("s1") })
        runBlocking { highlights.delete("s1") }
        assertEquals(listOf(Highlight(other, HighlightingColor.GREEN)), runBlocking { highlights.getAll() })

        val notes = db.noteDao()
        runBlocking { notes.insert(Note(createdAt = 100L, noteText = "first", textSelection = s1)) }
        // Two notes on the same selection are both kept, unlike the highlights above.
        runBlocking { notes.insert(Note(createdAt = 200L, noteText = "second", textSelection = s1)) }
        runBlocking { notes.insert(Note(createdAt = 300L, noteText = null, textSelection = s2)) }
        runBlocking { notes.insert(Note(createdAt = 400L, noteText = "elsewhere", textSelection = other)) }

        // The notes of every selection on d1 are returned, including the one with null text, and
        // d2's note is left out.
        assertEquals(listOf(100L, 200L, 300L), runBlocking { notes.getByDayId("d1") }.map { it.createdAt })
        val ofS1 = runBlocking { notes.getSelectedTextNotes("s1") }
        assertEquals(listOf("first", "second"), ofS1.map { it.noteText })
        // Each note carries its whole TextSelection, equal to the one inserted.
        assertEquals(listOf(s1, s1), ofS1.map { it.textSelection })

        // The rows as read back are edited and deleted, leaving a single note on s1 with the new
        // text.
        runBlocking { notes.update(ofS1[0].copy(noteText = "edited")) }
        runBlocking { notes.delete(ofS1[1]) }
        assertEquals(listOf(ofS1[0].copy(noteText = "edited")), runBlocking { notes.getSelectedTextNotes("s1") })
        assertNull(runBlocking { notes.getSelectedTextNotes("s2") }.single().noteText)

        notes.deleteAll()
        assertEquals(emptyList<Note>(), runBlocking { notes.getAll() })
    }
}
