/*
 * Moves the repository's current link to the previous chapter's link.
 */
package app.bible.viewmodel

suspend fun BibleViewModel.prevChapterCoroutine() {
    repo.setCurrentLink(repo.getPrevChapterLink())
}
