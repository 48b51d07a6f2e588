/*
 * Reloads all highlights for the selection's day on the IO dispatcher, converts each to selection
 * highlighting data and posts the list to the view model. The outer run only switches threads, and
 * the nested loader does the fetch and publish.
 */
package app.sschool.vm

import app.annotation.Highlight
import d.a.a.a.h.v0.sschool.SelectionHighlightingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewHighlightingJob(private val vm: SSchoolDayViewModel, private val selection: Highlight) {

    class NewHighlightingLoader(private val vm: SSchoolDayViewModel, private val selection: Highlight) {
        suspend fun run() {
            val liveData = vm.highlightsData
            val repo = vm.profileRepository.sSchoolApi.highlights
            val highlightList =
                repo.getHighlightsByDayId(selection.textSelection.dayId).map {
                    SelectionHighlightingData.fromHighlight(it)
                }
            // Posted rather than assigned, because this runs on an IO thread.
            liveData.postValue(highlightList)
        }
    }

    suspend fun run(){
        withContext(Dispatchers.IO){
            NewHighlightingLoader(vm, selection).run()
        }
    }
}
