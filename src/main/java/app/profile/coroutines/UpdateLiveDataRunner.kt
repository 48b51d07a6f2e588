/*
 * Reloads the sSchool, verse, morning and evening bookmark lists and posts each into the view
 * model's state; postValue allows this off the main thread, and observers may see the lists arrive
 * one at a time.
 */
package app.profile.coroutines

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType

class UpdateLiveDataRunner(private val vm: BookmarkListViewModel) {
    suspend fun run() {
        vm.sSchoolBookmarksState.postValue(vm.sSchoolProgressRepo.getSSchoolBookmarks())
        vm.versesBookmarksState.postValue(vm.bibleProgressRepo.getBibleBookmarks())
        vm.morningBookmarksState.postValue(vm.readingsProgressRepo.getReadingsBookmarks(ReadingType.MORNING))
        vm.eveningBookmarksState.postValue(vm.readingsProgressRepo.getReadingsBookmarks(ReadingType.EVENING))
    }
}
