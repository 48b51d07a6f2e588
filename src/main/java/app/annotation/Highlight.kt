package app.annotation

import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor

/**
 * A highlighted text selection of a Sabbath-School day, stored in ss_highlight. The selection is
 * the row's key, so a selection holds one colour at a time.
 */
data class Highlight(
    val textSelection: TextSelection,
    val color: HighlightingColor
)
