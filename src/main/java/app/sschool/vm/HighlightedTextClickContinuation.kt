package app.sschool.vm

import d.a.a.a.h.v0.sschool.SelectionTbData

/**
 * Loads the clicked highlight and emits its text selection and color
 *
 * @param viewModel SSchoolDayViewModel
 *
 * @param highlightId String
 */
class HighlightedTextClickContinuation(
    private val viewModel: SSchoolDayViewModel,
    private val highlightId: String
): Continuation<Unit> {

    override suspend fun invoke() {
        // The !! throws if no highlight has this id. Unlike the other handlers, this runs on the
        // caller's dispatcher.
        val highlight = viewModel.profileRepository.sSchoolApi.highlights.getHighlight(highlightId)!!
        viewModel.dayEventData.postValue(SelectionTbData(highlight.textSelection, highlight.color, 0))
    }
}
