/*
 * Each test runs the DAOs of BibleRoomDb on its own in-memory database, which is built before the
 * test and closed after it. seedContent writes two versions whose books, chapters and verses carry
 * ids built from the version id, such as SYNO-GEN1-3. The content tests compare those rows by
 * equality with the data classes and sort the query results first, because the queries promise no
 * order. Every DAO call is a suspend function, so each one is wrapped in runBlocking. Highlights,
 * notes, bookmarks and visit days are written without seeded content, so their tables do not need
 * matching verse rows.
 */
package app.bible.dao

import android.app.Application
import androidx.room.Room
import app.bible.entity.BibleHighlight
import app.bible.entity.BibleNote
import app.bible.entity.BibleVerseBookmark
import app.bible.entity.BibleVersion
import app.bible.entity.BibleVisitDay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.repo.entities.Book
import ralleno.esd.ssplus.components.bible.repo.entities.Chapter
import ralleno.esd.ssplus.components.bible.repo.entities.LangData
import ralleno.esd.ssplus.components.bible.repo.entities.Verse
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor
import testutil.await

/**
 * A plain Application gives Room a context without the app's own Application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BibleRoomDbTest {
    private lateinit var db: BibleRoomDb

    /**
     * Fixed values that the tests later compare for equality with the rows read back.
     */
    private val ru = LangData("ru", "Русский")
    private val en = LangData("en", "English")
    private val syno = BibleVersion("SYNO", "Synodal", "(c) S", ru)
    private val kjv = BibleVersion("KJV", "King James", null, en)

    @Before
    fun setUp() {
        // setUp runs before each test, so no rows carry over from one test to the next.
        db = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(), BibleRoomDb::class.java
        ).build()
    }

    @After
    fun tearDown() = db.close()

    /** Writes two versions with books, chapters and verses, as BibleRepo.insertVersionContent does. */
    private fun seedContent() {
        // Versions are written first, because books, chapters and verses refer to their version
        // through foreign keys.
        runBlocking { db.versionDao().insertList(listOf(syno, kjv)) }
        for (v in listOf("SYNO", "KJV")) {
            runBlocking {
                db.bookDao().insert(listOf(Book("$v-GEN", v, "GEN", "Genesis $v"), Book("$v-MAT", v, "MAT", "Matthew $v")))
            }
            runBlocking {
                db.chapterDao().insert(listOf(Chapter("$v-GEN1", v, "GEN", 1), Chapter("$v-GEN2", v, "GEN", 2), Chapter("$v-MAT1", v, "MAT", 1)))
            }
            runBlocking {
                // Each version gets four verses in GEN 1, one in GEN 2 and one in MAT 1: six per
                // version, twelve in all.
                db.verseDao().insert(
                    (1..4).map { Verse("$v-GEN1-$it", v, "GEN", 1, it, "gen 1:$it $v") } +
                        Verse("$v-GEN2-1", v, "GEN", 2, 1, "gen 2:1 $v") +
                        Verse("$v-MAT1-1", v, "MAT", 1, 1, "mat 1:1 $v")
                )
            }
        }
    }

    @Test
    fun versionsBooksChaptersAndVerses_readBackWithTheirFilters() {
        seedContent()
        val versions = db.versionDao()
        assertEquals(2, runBlocking { versions.getTotalCount() })
        assertEquals(syno, runBlocking { versions.get("SYNO") })
        assertNull(runBlocking { versions.get("NONE") })
        assertEquals(listOf(kjv), runBlocking { versions.getVersionListByLangCode("en") })
        // Compared as a set, because getLangList gives one entry per language in no fixed order.
        assertEquals(setOf(ru, en), runBlocking { versions.getLangList() }.toSet())

        val books = db.bookDao()
        assertEquals(listOf("KJV-GEN", "KJV-MAT"), runBlocking { books.getListByVersionId("KJV") }.map { it.id }.sorted())
        assertEquals("Matthew SYNO", runBlocking { books.get("SYNO", "MAT") }!!.title)

        val chapters = db.chapterDao()
        assertEquals(
            listOf(Chapter("SYNO-GEN1", "SYNO", "GEN", 1), Chapter("SYNO-GEN2", "SYNO", "GEN", 2)),
            runBlocking { chapters.getList("SYNO", "GEN") }.sortedBy { it.number }
        )
        // GEN has chapters 1 and 2 in each version, so the count is 2.
        assertEquals(2, runBlocking { chapters.getChaptersNum("KJV", "GEN") })
        assertEquals("KJV-GEN2", runBlocking { chapters.get("KJV", "GEN", 2) }!!.id)
        // Any chapter of the version will do; only its version is checked.
        assertEquals("KJV", runBlocking { chapters.getAnyChapter("KJV") }!!.versionId)

        runBlocking {
            val verses = db.verseDao()
            assertEquals("gen 1:3 KJV", verses.get("KJV", "GEN", 1, 3)!!.text)
            // GEN 1 has only four verses, so verse 9 reads as null rather than failing.
            assertNull(verses.get("KJV", "GEN", 1, 9))
            assertEquals((1..4).toList(), verses.getList("SYNO", "GEN", 1).map { it.number }.sorted())
            assertEquals(4, verses.getVersesNum("SYNO", "GEN", 1))
            assertEquals(Verse("SYNO-MAT1-1", "SYNO", "MAT", 1, 1, "mat 1:1 SYNO"), verses.getVerseById("SYNO-MAT1-1"))
            // One id per version holding the link
            assertEquals(listOf("KJV-GEN1-2", "SYNO-GEN1-2"), verses.getVersesIdByBibleLink("GEN", 1, 2).sorted())
            // The unknown id x is ignored, so three ids give two verses.
            assertEquals(listOf("KJV-GEN2-1", "SYNO-GEN1-1"), verses.getVerseListById(listOf("SYNO-GEN1-1", "KJV-GEN2-1", "x")).map { it.id }.sorted())
            // The range includes both ends: 2 to 3 gives verses 2 and 3.
            assertEquals(listOf(2, 3), verses.getRangeInChapter("SYNO", "GEN", 1, 2, 3).map { it.number }.sorted())
        }
    }

    @Test
    fun versionUpdateAndDelete_deleteCascadesToItsContent() {
        seedContent()
        val versions = db.versionDao()
        // Update matches the row by its primary key and replaces the other columns.
        runBlocking { versions.updateList(listOf(kjv.copy(title = "KJV 1769", copyright = "pd"))) }
        assertEquals(kjv.copy(title = "KJV 1769", copyright = "pd"), runBlocking { versions.get("KJV") })

        runBlocking { versions.deleteList(listOf(kjv)) }
        assertEquals(listOf(syno), runBlocking { versions.getAll() })
        // Foreign keys with ON DELETE CASCADE remove the version's books, chapters and verses
        assertNull(runBlocking { db.chapterDao().getAnyChapter("KJV") })
        assertEquals(emptyList<Book>(), runBlocking { db.bookDao().getListByVersionId("KJV") })
        runBlocking {
            assertNull(db.verseDao().getVerseById("KJV-GEN1-1"))
            // After the delete, only SYNO still holds a verse at GEN 1:2.
            assertEquals(listOf("SYNO-GEN1-2"), db.verseDao().getVersesIdByBibleLink("GEN", 1, 2))
        }
        // The cascade leaves the other version's content untouched.
        assertEquals("SYNO", runBlocking { db.chapterDao().getAnyChapter("SYNO") }!!.versionId)
    }

    @Test
    fun highlightsNotesAndBookmarks_ofAChapter() {
        // No content is seeded here, so highlights are stored by verse id without needing a
        // matching verse row.
        val highlights = db.highlightDao()
        runBlocking {
            highlights.insertList(listOf(
                BibleHighlight(link = BibleLink("GEN", 1, 1), verseId = "SYNO-GEN1-1", color = HighlightingColor.RED),
                BibleHighlight(link = BibleLink("GEN", 1, 2), verseId = "SYNO-GEN1-2", color = HighlightingColor.BLUE),
                BibleHighlight(link = BibleLink("GEN", 2, 1), verseId = "SYNO-GEN2-1", color = HighlightingColor.GREEN),
                BibleHighlight(link = BibleLink("MAT", 1, 1), verseId = "SYNO-MAT1-1", color = HighlightingColor.CYAN)
            ))
        }
        // Of the four highlights, only the two in GEN 1 match, whatever their verse.
        val chapter = runBlocking { highlights.getForChapter("GEN", 1) }.sortedBy { it.verseId }
        assertEquals(listOf("SYNO-GEN1-1" to HighlightingColor.RED, "SYNO-GEN1-2" to HighlightingColor.BLUE), chapter.map { it.verseId to it.color })
        assertEquals(BibleLink("GEN", 1, 2), chapter[1].link)

        val red = runBlocking { highlights.getByVerseId("SYNO-GEN1-1") }!!
        runBlocking { highlights.updateList(listOf(red.copy(color = HighlightingColor.VIOLET))) }
        // The id is the one the database assigned, read back through getByVerseId.
        assertEquals(HighlightingColor.VIOLET, runBlocking { highlights.getById(red.id) }!!.color)
        // Deletes by verse id; both the GEN and the MAT row go, leaving two.
        runBlocking { highlights.deleteList(listOf("SYNO-GEN1-1", "SYNO-MAT1-1")) }
        assertEquals(listOf("SYNO-GEN1-2", "SYNO-GEN2-1"), runBlocking { highlights.getAll() }.map { it.verseId }.sorted())

        val notes = db.noteDao()
        runBlocking { notes.insert(BibleNote(link = BibleLink("GEN", 1, 3), verseId = "SYNO-GEN1-3", note = "n1")) }
        runBlocking { notes.insert(BibleNote(link = BibleLink("GEN", 2, 3), verseId = "SYNO-GEN2-3", note = "n2")) }
        // Only one of the two notes is in GEN 1, so single() succeeds.
        val note = runBlocking { notes.getForChapter("GEN", 1) }.single()
        assertEquals(BibleLink("GEN", 1, 3) to "n1", note.link to note.note)
        runBlocking { notes.update(note.copy(note = "edited")) }
        assertEquals("edited", runBlocking { notes.getById(note.id) }!!.note)
        // Chapter 2 of GEN gives the id of the second note only.
        assertEquals(listOf("SYNO-GEN2-3"), runBlocking { notes.getVersesWithNotesIdList("GEN", 2) })

        val bookmarks = db.bookmarkDao()
        // Bookmarks from two versions sit in the same table.
        runBlocking { bookmarks.insert(BibleVerseBookmark(verseId = "SYNO-GEN1-1")) }
        runBlocking { bookmarks.insert(BibleVerseBookmark(verseId = "KJV-MAT1-1")) }
        assertEquals("KJV-MAT1-1", runBlocking { bookmarks.getByVerseId("KJV-MAT1-1") }!!.verseId)
        // Delete works by verse id, not by the row's own id.
        runBlocking { bookmarks.delete("SYNO-GEN1-1") }
        assertEquals(listOf("KJV-MAT1-1"), runBlocking { bookmarks.getBookmarkedVersesId() })
        assertNull(runBlocking { bookmarks.getByVerseId("SYNO-GEN1-1") })
    }

    @Test
    fun visitDays_foundByDate() {
        val days = db.bibleVisitDayDao()
        runBlocking { days.insert(BibleVisitDay(date = "15-12-2026")) }
        runBlocking { days.insert(BibleVisitDay(date = "16-12-2026")) }
        // A visit day is found by exact match of its date string.
        assertEquals("16-12-2026", runBlocking { days.get("16-12-2026") }!!.date)
        assertNull(runBlocking { days.get("17-12-2026") })
        // deleteAll empties the table, so the day found above is gone too.
        runBlocking { days.deleteAll() }
        assertNull(runBlocking { days.get("16-12-2026") })
    }
}
