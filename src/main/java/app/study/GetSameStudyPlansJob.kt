/*
 * Loads the study plans that have not been started and posts them to the view model, or on any
 * failure logs the throwable and posts it as the error.
 */
package app.study

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSameStudyPlansJob(val viewModel: StudyViewModel) {
    suspend operator fun invoke() {
        try {
            val plans = withContext(Dispatchers.IO) {
                // Keeps only plans whose started field is null.
                viewModel.repository.getPlansList().filter { it.started == null }
            }
            // postValue is used because it is safe from any thread.
            viewModel.mutableStudyPlans.postValue(plans)
        } catch (t: Throwable) {
            timber.log.Timber.e(t, "Unable to get study plans list")
            viewModel.mutableError.postValue(t)
        }
    }
}
