/*
 * Builds the list of bookmarked verses to display in the current Bible version. It reads bookmark
 * ids from the user's Bible favorites and looks each verse up through BibleRepo. A verse stored in
 * another version is kept only when the same book, chapter and verse exist in the current version;
 * otherwise it is logged and skipped. Deletion goes straight to the same favorites bookmarks
 * store.
 */
package app.bible

import app.learning.progress.UserProgressItem
import app.profile.repo.UserRepo
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.repo.entities.Verse
import timber.log.Timber

class BibleProgressRepo(
    userRepo: UserRepo,
    private val bibleRepo: BibleRepo
) {

    /**
     * Taken once at construction, so every later call works on this same favorites object.
     */
    private val favorites = userRepo.bibleFavorites

    suspend fun getBibleBookmarks(): MutableList<UserProgressItem> {
        val userBookmarks = mutableListOf<UserProgressItem>()
        val bookmarks = favorites.bookmarks
        bookmarks
            .getBookmarkedVersesId()
            .forEach { vid ->
                bibleRepo.getVerse(vid)?.let { v: Verse ->
                    if (v.versionId == bibleRepo.currentVersionId) {
                        val bookTitle = bibleRepo.getBookTitle(bibleRepo.currentVersionId, v.bookCode)
                        val item = UserProgressItem.fromBibleVerse(v, bookTitle)
                        userBookmarks.add(item)
                    } else {
                        val link = BibleLink(v.bookCode, v.chapterNumber, v.number)
                        val resolved = bibleRepo.resolveLink(bibleRepo.currentVersionId, link)
                        if (!resolved) {
                            Timber.e("Cannot resolve a link!")
                        } else {
                            val bookTitle = bibleRepo.getBookTitle(bibleRepo.currentVersionId, v.bookCode)
                            // The item still carries the verse from its own version; only the book
                            // title comes from the current version, and getBookTitle yields an
                            // empty string when that book is missing.
                            val item = UserProgressItem.fromBibleVerse(v, bookTitle)
                            userBookmarks.add(item)
                        }
                    }
                }
            }

        return userBookmarks
    }

    suspend fun deleteBookmarkByVerseId(verseId: String) {
        favorites.bookmarks
            .deleteBookmarkByVerseId(verseId)
    }
}
