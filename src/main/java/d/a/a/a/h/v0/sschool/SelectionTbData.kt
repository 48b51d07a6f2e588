/*
 * Groups a TextSelection with a reassignable HighlightingColor and a fixed notesCount.
 */
package d.a.a.a.h.v0.sschool

import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor

data class SelectionTbData(val textSelection: TextSelection,
                           var color: HighlightingColor,
                           val notesCount: Int)
