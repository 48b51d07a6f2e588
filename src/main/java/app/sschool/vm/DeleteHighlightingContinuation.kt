package app.sschool.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a highlight being deleted in the day
 *
 * @param viewModel SSchoolDayViewModel
 *
 * @param highlightId String
 */
class DeleteHighlightingContinuation(
    private val viewModel: SSchoolDayViewModel,
    private val highlightId: String
): Continuation<Unit> {

    override suspend fun invoke() {
        // Delete the highlight through the SSchool API
        withContext(Dispatchers.IO) {
            // The delete runs before the profile learning update. If it throws, the update is
            // skipped.
            viewModel.profileRepository.sSchoolApi.highlights.deleteHighlight(highlightId)
            // Update the learning data of the user profile
            viewModel.profileRepository.updateProfileLearning()
        }
    }
}
