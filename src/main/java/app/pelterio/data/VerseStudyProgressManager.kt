/*
 * Keeps the user's own verse list as the progress record of one fixed plan id in the repository,
 * mapping each verse link to a progress state. addUserVerse and deleteUserVerse launch new IO
 * coroutines and return at once, so callers can't wait for them to finish. getAllUserVerses is a
 * suspend read.
 */
package app.pelterio.data

import app.bible.plan.model.VersesPlanProgress
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerseStudyProgressManager(private val repo: PelteRioProgressRepo) {
    fun addUserVerse(link: BibleLink) {
        CoroutineScope(Dispatchers.IO).launch {
            // The plan record is created on first use, and the update below waits for that insert,
            // so it always has a plan to write into.
            if(repo.getVersesPlanProgress("USERS_VERSES_PLAN_ID")==null){
                repo.startVersesPlan("USERS_VERSES_PLAN_ID").join()
            }
            repo.updateVersesPlanProgress("USERS_VERSES_PLAN_ID",link, VersesPlanProgress.Progress.NO_PROGRESS)
        }
    }

    fun deleteUserVerse(link: BibleLink) {
        CoroutineScope(Dispatchers.IO).launch {
            // If the plan record doesn't exist yet, there is nothing to remove.
            val progress = repo.getVersesPlanProgress("USERS_VERSES_PLAN_ID")?:return@launch
            // The whole record, without this link, is written back in a single update.
            progress.versesProgress.remove(link)
            repo.updateVersesPlanProgress(progress)
        }
    }

    fun deleteAllUserVerses() {
        repo.deleteVersesPlanProgress("USERS_VERSES_PLAN_ID")
    }

    suspend fun getAllUserVerses(): HashMap<BibleLink, VersesPlanProgress.Progress> {
        val versesPlanProgress = repo.getVersesPlanProgress("USERS_VERSES_PLAN_ID")
        // With no record yet, the result is an empty map.
        return if (versesPlanProgress != null)versesPlanProgress.versesProgress else HashMap()
    }

    fun resetUserVerseProgress(link: BibleLink) {
        updateUserVerseProgress(link, VersesPlanProgress.Progress.NO_PROGRESS)
    }

    fun updateUserVerseProgress(link: BibleLink, progress: VersesPlanProgress.Progress) {
        repo.updateVersesPlanProgress("USERS_VERSES_PLAN_ID", link, progress)
    }
}
