/*
 * Saves an edited highlight on the IO dispatcher and then refreshes the profile's learning data.
 * The outer run only switches threads, and the nested saver does the work.
 */
package app.sschool.vm

import app.annotation.Highlight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateHighlightingJob(private val vm: SSchoolDayViewModel, private val selection: Highlight)  {

    class UpdateHighlightingSaver(private val vm: SSchoolDayViewModel, private val selection : Highlight) {
        suspend fun run(){
            val repo = vm.profileRepository.sSchoolApi.highlights
            repo.updateHighlight(selection)
            // Runs only after updateHighlight returns, so an exception there skips the refresh.
            vm.profileRepository.updateProfileLearning()
        }
    }

    suspend fun run(){
        withContext(Dispatchers.IO){
            UpdateHighlightingSaver(vm,selection).run()
        }
    }
}
