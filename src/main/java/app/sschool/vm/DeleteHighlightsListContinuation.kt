package app.sschool.vm

import d.a.a.a.h.v0.sschool.SelectionHighlightingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the highlights of the day by dayId and updates the highlights list LiveData
 *
 * @param viewModel SSchoolDayViewModel
 *
 * @param dayId String
 */class DeleteHighlightsListContinuation(
    private val viewModel: SSchoolDayViewModel,
    private val dayId: String
) : Continuation<Unit> {

    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            // An empty result is still mapped and emitted as an empty list.
            val highlights = viewModel.profileRepository.sSchoolApi.highlights.getHighlightsByDayId(dayId)
            // This is emitted from the IO context, not the caller's dispatcher.
            viewModel.highlightsData.postValue(highlights.map { SelectionHighlightingData.fromHighlight(it) })
        }
    }
}
