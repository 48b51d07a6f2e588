/*
 * Removes every verse from my list on the IO dispatcher, and only after that removal returns
 * refetches the started study.
 */
package app.study

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearMyListJob(val viewModel: StudyViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.repository.removeAllVersesFromMyList()
        }
        viewModel.fetchStartedStudy()
    }
}
