package app.study

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles resetting progress for a study plan
 */
class PlanProgressResetter(
    private val viewModel: StudyViewModel,
    private val planId: String
) {
    /**
     * Reset progress for a study plan
     */
    suspend fun reset() {
        withContext(Dispatchers.IO) {
            viewModel.repository.resetPlanProgress(planId)
        }
        // Refreshes only after the reset completes, so started study shows the cleared progress.
        viewModel.fetchStartedStudy()
    }
}
