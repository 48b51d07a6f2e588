/*
 * Removes highlights for NOT_SELECTED, otherwise upserts the chosen color, then republishes the
 * current link's highlights and updates profile learning.
 */
package app.bible.viewmodel

import ralleno.esd.ssplus.core.repo.entities.HighlightingColor

suspend fun BibleViewModel.highlightCoroutine(type: HighlightingColor, verseIds: List<String>) {
    val repo = repo
    if (type == HighlightingColor.NOT_SELECTED) {
        repo.removeHighlights(verseIds)
    } else {
        repo.upsertHighlights(verseIds, type)
    }
    highlights.postValue(repo.getHighlightsForCurrentLink())
    profileRepo.updateProfileLearning()
}
