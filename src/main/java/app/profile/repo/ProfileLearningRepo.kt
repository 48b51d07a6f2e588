/*
 * Moves a user's learning data between a Learning object and the local stores for Bible bookmarks
 * and highlights, sSchool bookmarks, notes and highlights, and readings bookmarks. updateLearning
 * writes a received Learning into those stores, and composeLearning reads every store back into a
 * new Learning. Stores are handled one after another, so a call that throws partway leaves earlier
 * stores already replaced and later ones untouched.
 */
package app.profile.repo

import app.bible.BibleFavoritesRepo
import app.bible.dao.VerseDao
import app.learning.progress.Learning
import app.readings.repo.ReadingsProgressRepo
import app.readings.repo.ReadingsRepo
import app.sschool.repo.SSchoolProgressRepo
import app.sschool.repo.SSchoolRepo

class ProfileLearningRepo(
    private val bibleFavoritesRepo: BibleFavoritesRepo,
    private val readingsProgressRepo: ReadingsProgressRepo,
    private val sSchoolRepo: SSchoolRepo,
    private val sSchoolProgressRepo: SSchoolProgressRepo,
    private val verseDao: VerseDao,
    private val readingsRepo: ReadingsRepo,
) {

    // Replaces local learning data; entries whose verse or day is not available locally are skipped.
    suspend fun updateLearning(learning: Learning?) { if (learning == null) return

        // A null learning returns before this point, so nothing is cleared then; a null list
        // inside a non-null learning still empties that store and adds nothing.
        val bibleBookmarks = bibleFavoritesRepo.bookmarks
        bibleBookmarks.deleteAll()
        learning.bibleBookmarks?.forEach { verseId ->
            if (verseDao.getVerseById(verseId) != null) bibleBookmarks.setBookmarked(verseId, true)
        }

        val bibleHighlights = bibleFavoritesRepo.highlights
        bibleHighlights.deleteAll()
        // Highlights are filtered first and inserted as one list. Example: three highlights, one
        // with an unknown verseId, insert two.
        learning.bibleHighlights?.filter {
            verseDao.getVerseById(it.verseId) != null
        }?.also {
            bibleHighlights.insertBibleHighlightList(it)
        }

        val sschoolBookmarks = sSchoolProgressRepo.bookmarks
        sschoolBookmarks.deleteAllBookmarks()
        learning.sSchoolBookmarks?.forEach {
            if (sSchoolRepo.isDayAvailable(it)) sschoolBookmarks.setDayBookmark(it, true)
        }
        // Notes are cleared and inserted through sSchoolRepo itself, and each note is kept or
        // dropped by the dayId of its text selection.
        sSchoolRepo.deleteAllNotes()
        learning.sSchoolNotes?.forEach {
            if (sSchoolRepo.isDayAvailable(it.textSelection.dayId)) sSchoolRepo.insertNote(it)
        }
        val sschoolHighlights = sSchoolProgressRepo.highlights
        sschoolHighlights.deleteAllHighlights()
        learning.sSchoolHighlights?.forEach {
            if (sSchoolRepo.isDayAvailable(it.textSelection.dayId)) sschoolHighlights.addHighlight(it)
        }

        val readingsBookmarks = readingsProgressRepo.bookmark
        readingsBookmarks.deleteAll()
        // Availability is checked against readingsRepo, not the progress repo that stores the
        // bookmark.
        learning.readingsBookmarks?.forEach { dayId ->
            if (readingsRepo.isReadingDayAvailable(dayId)) readingsBookmarks.insert(dayId)
        }

    }

    /**
     * Reads every store as it stands, with no availability check, filling the same six fields that
     * updateLearning writes.
     */
    suspend fun composeLearning(): Learning = Learning(
        bibleBookmarks = bibleFavoritesRepo.bookmarks.getAllBookmarks(),
        bibleHighlights = bibleFavoritesRepo.highlights.getAllBibleHighlights(),
        sSchoolNotes = sSchoolRepo.getAllNotes(),
        sSchoolBookmarks = sSchoolProgressRepo.bookmarks.getAllBookmarks(),
        sSchoolHighlights = sSchoolProgressRepo.highlights.getAllHighlights(),
        readingsBookmarks = readingsProgressRepo.bookmark.getAllBookmarks(),
    )
}
