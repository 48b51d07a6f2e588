package app.sschool.vm

import app.annotation.Highlight
import d.a.a.a.h.v0.sschool.SelectionHighlightingData
import kotlinx.coroutines.withContext
import n.a.k0

internal suspend fun SchoolDayVm.updateHighlighting(highlight: Highlight) {
        // The whole day's highlights are re-read, not just this one, then mapped before being
        // published.
        withContext(k0.c) {
            val highlights = profileRepository.sSchoolApi.highlights.getHighlightsByDayId(
                highlight.textSelection.dayId
            ).map(SelectionHighlightingData::fromHighlight)
            (highlightsData as h.r.g0<List<SelectionHighlightingData>>).j(highlights)
        }
    }
