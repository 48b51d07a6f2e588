package app.sschool.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the day with the passed id as completed.
 *
 * @param viewModel SSchoolDayViewModel
 *
 * @param dayId String
 */
class MarkDayCompletedContinuation(
    private val viewModel: SSchoolDayViewModel,
    private val dayId: String
) : Continuation<Unit> {

    /**
     * The write runs on the IO dispatcher, and invoke suspends until it finishes. This only ever
     * sets completion to true.
     */
    override suspend fun invoke() {
        // Update the day as completed in the repository
        withContext(Dispatchers.IO) {
            viewModel.dayRepository.setDayCompletion(dayId, true)
        }
    }
}
