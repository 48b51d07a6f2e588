package app.bible.viewmodel

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink

// Toggles the bookmark state of the given verses.
// The state of the first verse decides the new state for all of them.
class VerseBookmarkCoroutine(
        private val verseIds: List<String>,
        private val viewModel: BibleViewModel
) {

    /**
     * Holds the target state taken from the first verse. Every later verse is set to this same
     * value.
     */
    suspend fun run() {
        var oppositeState = false

        verseIds.forEachIndexed { index, verseId ->
            val verse = viewModel.repo.getVerse(verseId)!!
            val bibleLink = BibleLink(verse.bookCode, verse.chapterNumber, verse.number)
            val idsToBookmark = viewModel.repo.getVersesIdByBibleLink(bibleLink)
            // Falls back to the verse itself when there is no opposite bookmark verse
            val updateId = viewModel.repo.getOppositeBookmarkVerseId(idsToBookmark) ?: verseId
            if (index == 0) {
                // Only the first verse is read. A mixed selection ends up uniformly set instead of
                // each verse flipping on its own.
                oppositeState = !viewModel.repo.isVerseBookmarked(idsToBookmark)
            }

            viewModel.repo.setVerseBookmarked(updateId, oppositeState)
        }

        viewModel.profileRepo.updateProfileLearning()
        viewModel.onVersesSelected(verseIds)
    }
}
