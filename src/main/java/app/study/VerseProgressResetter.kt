package app.study

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles resetting progress for a study verse
 */
class VerseProgressResetter(
    private val viewModel: StudyViewModel,
    private val verseId: Long
) {
    /**
     * Reset progress for a study verse
     */
    suspend fun reset() {
        withContext(Dispatchers.IO) {
            viewModel.repository.resetStudyVerseProgress(verseId)
        }
        // Refreshes only after the reset completes, so started study shows this verse's cleared
        // progress.
        viewModel.fetchStartedStudy()
    }
}
