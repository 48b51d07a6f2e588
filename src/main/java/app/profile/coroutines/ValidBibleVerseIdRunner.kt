/*
 * Makes the verse with the given id the current Bible position, moving it into the current version
 * when it belongs to another one. Success posts a verse id on messageEvent; if the same book,
 * chapter and number cannot be resolved in the current version, null is posted on completeEvent.
 */
package app.profile.coroutines

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import ralleno.esd.ssplus.components.bible.repo.entities.Verse

class ValidBibleVerseIdRunner(private val vm: BookmarkListViewModel, private val verseId: String) {

    suspend fun run() {
        val bibleRepo = vm.bibleRepo
        val verse: Verse = bibleRepo.getVerse(verseId)!!
        val currentVersionId = bibleRepo.getCurrentVersionId()
        // The verse already belongs to the current version
        if (verse.versionId == currentVersionId) {
            bibleRepo.setCurrentLink(BibleLink(verse.bookCode, verse.chapterNumber, verse.number), false)
            vm.messageEvent.postValue(verseId)
            return
        }

        // Otherwise look the same place up in the current version
        val link = BibleLink(verse.bookCode, verse.chapterNumber, verse.number)
        val r = bibleRepo.resolveLink(currentVersionId, link)
        if (r) {
            bibleRepo.setCurrentLink(link, false)
            // Read back from the repository, because the incoming id belongs to the other version.
            val id = bibleRepo.getCurrentLinkVerseId()
            vm.messageEvent.postValue(id)
        } else {
            vm.completeEvent.postValue(null)
        }
    }
}
