/*
 * Reloads every highlight for the changed highlight's day and posts them as display data.
 */
package app.sschool.vm

import app.annotation.Highlight
import d.a.a.a.h.v0.sschool.SelectionHighlightingData
import kotlinx.coroutines.withContext

internal suspend fun SSchoolDayViewModel.updateHighlighting(highlight: Highlight) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            val highlights = profileRepository.sSchoolApi.highlights.getHighlightsByDayId(
                highlight.textSelection.dayId
            ).map(SelectionHighlightingData::fromHighlight)
            // postValue is used because this block runs on an IO thread, not the main thread.
            highlightsData.postValue(highlights)
        }
    }
