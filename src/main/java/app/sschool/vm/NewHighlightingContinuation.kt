package app.sschool.vm

import app.annotation.Highlight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a new highlight being added to the day
 *
 * @param viewModel SSchoolDayViewModel
 *
 * @param highlight Highlight
 */
class NewHighlightingContinuation(
    private val viewModel: SSchoolDayViewModel,
    private val highlight: Highlight
): Continuation<Unit> {

    override suspend fun invoke() {
        // Store the new highlight through the SSchool API
        withContext(Dispatchers.IO) {
            // The add runs before the profile learning update in the same IO block. If it throws,
            // the update is skipped.
            viewModel.profileRepository.sSchoolApi.highlights.addHighlight(highlight)
            // Update the learning data of the user profile
            viewModel.profileRepository.updateProfileLearning()
        }
    }
}
