/*
 * Turns a click on noted text into a day event made of the first matching note's selection, no
 * highlight color and the number of matching notes.
 */
package app.sschool.vm

import d.a.a.a.h.v0.sschool.SelectionTbData
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor

class NotedTextClickJob(private val vm: SSchoolDayViewModel, private val text : String) {

    suspend fun run(){
        // If no note matches, first() below throws.
        val dayNotes = vm.dayRepository.getSelectedTextNotes(text)
        vm.dayEventData.value = SelectionTbData(
            dayNotes.first().textSelection,
            HighlightingColor.NOT_SELECTED,
            dayNotes.size
        )
    }
}
