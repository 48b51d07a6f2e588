package app.study

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles removing a study plan
 */
class PlanRemover(
    private val viewModel: StudyViewModel,
    private val planId: String
) {
    /**
     * Remove a study plan from the user's collection
     */
    suspend fun remove() {
        withContext(Dispatchers.IO) {
            viewModel.repository.removePlan(planId)
        }
        // Refreshes run only after the removal completes, so started study and the plan list
        // reflect it.
        viewModel.fetchStartedStudy()
        viewModel.fetchStudyPlans()
    }
}
