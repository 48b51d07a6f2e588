package app.study

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles removing a verse from the user's study list
 */
class VerseRemover(
    private val viewModel: StudyViewModel,
    private val verseId: Long
) {
    /**
     * Remove a verse from the user's study list
     */
    suspend fun remove() {
        withContext(Dispatchers.IO) {
            viewModel.repository.removeVerseFromMyList(verseId)
        }
        // Refreshes started study only after the removal completes, so the list reflects it.
        viewModel.fetchStartedStudy()
    }
}
