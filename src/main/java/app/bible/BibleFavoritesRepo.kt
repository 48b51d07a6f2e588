/*
 * Holds three wrappers over DAOs for per-verse user data: bookmarks, highlights and notes.
 * Bookmarks are keyed by verse id strings, and every bookmark call suspends on the caller's
 * context. Highlight and note deletes, and note inserts and updates, launch a coroutine on
 * Dispatchers.IO in a new scope and return at once. A read made right after one of those writes
 * may still see the old rows. Chapter queries switch to Dispatchers.IO themselves; other reads run
 * wherever the caller runs.
 */
package app.bible

import app.bible.dao.BibleNoteDao
import app.bible.dao.BookmarkDao
import app.bible.dao.VerseNoteDao
import app.bible.entity.BibleHighlight
import app.bible.entity.BibleNote
import app.bible.entity.BibleVerseBookmark
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BibleFavoritesRepo(val notes: BibleNoteApi, val highlights: BibleHighlightApi, val bookmarks : BibleBookmarksApi) {

    class BibleBookmarksApi( private val dao : BookmarkDao ) {

        suspend fun isBookmarked(it: String): Boolean {
            return dao.getByVerseId(it)!=null
        }
        /**
         * Loads every bookmarked id and returns true on the first one also in list; with stored
         * ["a","b"] and list ["b"] it returns true, and an empty list or no bookmarks gives false.
         */
        suspend fun isBookmarked(list: List<String>):Boolean {
            val ids =dao.getBookmarkedVersesId()
            ids.forEach {
                if (it in list)
                    return true
            }
            return false
        }

        suspend fun deleteAll(){
            dao.deleteAll()
        }

        suspend fun deleteBookmarkByVerseId(verseId: String) {
            dao.delete(verseId)
        }

        suspend fun getAllBookmarks(): List<String> {
            return dao.getBookmarkedVersesId()
        }
        suspend fun getBookmarkedVersesId(): List<String> {
            return dao.getBookmarkedVersesId()
        }
        // First bookmarked verse id (in stored order) that is contained in the given list
        suspend fun getOppositeBookmarkVerseId(list: List<String>):String?{
            // Returns null when nothing stored appears in list, so callers must handle the
            // no-match case.
            val ids =dao.getBookmarkedVersesId()
            ids.forEach {
                if (it in list)
                    return it
            }
            return null
        }
        /**
         * A checked value of true adds a new bookmark row for the verse, and false removes rows
         * matching that verse id.
         */
        suspend fun setBookmarked(verseId: String, checked:Boolean){
            if (checked) dao.insert(BibleVerseBookmark(verseId = verseId))
            else dao.delete(verseId)
        }
    }

    class BibleHighlightApi(db: BibleRoomDb) {
        /**
         * Highlights are read and written through a VerseNoteDao obtained from db.highlightDao().
         */
        private val bibleHighlightDao: VerseNoteDao = db.highlightDao()

        fun deleteAll() {
            // The caller gets no Job back, so it cannot wait for the delete to finish before
            // reading highlights again.
            CoroutineScope(Dispatchers.IO).launch {
                bibleHighlightDao.deleteAll()
            }
        }

        fun deleteBibleHighlight(id: Long) {
            CoroutineScope(Dispatchers.IO).launch {
                bibleHighlightDao.delete(id)
            }
        }

        suspend fun deleteBibleHighlightList(verseIds: List<String>) {
            bibleHighlightDao.deleteList(verseIds)
        }

        suspend fun getAllBibleHighlights():List<BibleHighlight> {
            return  bibleHighlightDao.getAll()
        }

        suspend fun getBibleHighlight(verseId: String): BibleHighlight?{
            return bibleHighlightDao.getByVerseId(verseId)
        }

        suspend fun getBibleHighlightsForChapter(link: BibleLink): List<BibleHighlight> {
            // The chapter lookup is moved to Dispatchers.IO here, so the caller does not need to
            // switch context itself.
            return withContext(Dispatchers.IO) {
                bibleHighlightDao.getForChapter(link.bookCode, link.chapter)
            }
        }

        suspend fun insertBibleHighlightList(highlights: List<BibleHighlight>){
            bibleHighlightDao.insertList(highlights)
        }
        suspend fun updateBibleHighlightList(highlights: List<BibleHighlight>){
            bibleHighlightDao.updateList(highlights)
        }
    }

    class BibleNoteApi( db: BibleRoomDb) {
        private val bibleNoteDao: BibleNoteDao = db.noteDao()

        fun deleteAll() {
            CoroutineScope(Dispatchers.IO).launch {
                bibleNoteDao.deleteAll()
            }
        }

        fun deleteBibleNote(id: Long) {
            CoroutineScope(Dispatchers.IO).launch {
                bibleNoteDao.delete(id)
            }
        }

        suspend fun getBibleNote(id: Long): BibleNote {
            // The note is fetched on Dispatchers.IO and returned as a non-null BibleNote.
            return withContext(Dispatchers.IO) {
                bibleNoteDao.getById(id)
            }
        }
        suspend fun getBibleNotesForChapter(link: BibleLink): List<BibleNote> {
            return withContext(Dispatchers.IO) {
                bibleNoteDao.getForChapter(link.bookCode, link.chapter)
            }
        }

        fun insertBibleNote(note: BibleNote) {
            // The insert is launched and not awaited, so a getBibleNotesForChapter call straight
            // after may not include the new note yet.
            CoroutineScope(Dispatchers.IO).launch {
                bibleNoteDao.insert(note)
            }
        }
        fun updateBibleNote(note: BibleNote) {
            CoroutineScope(Dispatchers.IO).launch {
                bibleNoteDao.update(note)
            }
        }
        suspend fun getVersesWithNotesIdList(currentLink: BibleLink): List<String> {
            // Unlike the other chapter queries, this one does not switch to Dispatchers.IO and
            // runs on the caller's dispatcher.
            return bibleNoteDao.getVersesWithNotesIdList(currentLink.bookCode, currentLink.chapter)
        }
    }
}
