/*
 * Keeps four bookmark lists (Sabbath School, verses, morning readings, evening readings) and
 * deletes one bookmark at a time. Each public list is a liveData builder that forwards its
 * matching MutableLiveData state field. The UI reads the builder, while code here writes only the
 * state field. deleteBookmark removes the item, refreshes the profile learning data, reloads that
 * type's list and posts it to the state field, so observers of the matching builder get the new
 * list.
 */
package app.profile.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.bible.BibleProgressRepo
import app.bible.BibleRepo
import app.i18n.SingleLiveEvent
import app.learning.progress.UserProgressItem
import app.profile.repo.ProfileRepo
import app.readings.repo.ReadingsProgressRepo
import app.sschool.repo.SSchoolProgressRepo
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookmarkListViewModel(
    val bibleRepo: BibleRepo,
    val bibleProgressRepo: BibleProgressRepo,
    val sSchoolProgressRepo: SSchoolProgressRepo,
    val readingsProgressRepo: ReadingsProgressRepo,
    private val profileRepo: ProfileRepo
) : ViewModel() {

    /**
     * The builder block runs only once the LiveData is observed, after construction, so reading
     * the state field declared below it is fine.
     */
    val sSchoolBookmarks = liveData(Dispatchers.IO) {
        emitSource(sSchoolBookmarksState)
    }
    val sSchoolBookmarksState = MutableLiveData<List<UserProgressItem>>()

    val versesBookmarks = liveData() {
        emitSource(versesBookmarksState)
    }
    val versesBookmarksState = MutableLiveData<List<UserProgressItem>>()

    val morningBookmarks = liveData(Dispatchers.IO) {
        emitSource(morningBookmarksState)
    }
    val morningBookmarksState = MutableLiveData<List<UserProgressItem>>()

    val eveningBookmarks = liveData(Dispatchers.IO) {
        emitSource(eveningBookmarksState)
    }
    val eveningBookmarksState = MutableLiveData<List<UserProgressItem>>()

    val messageEvent = SingleLiveEvent<String>()
    val completeEvent = SingleLiveEvent<Void>()
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Returns the Job so callers can join or cancel it; because it runs on IO, results are posted
     * with postValue rather than set.
     */
    fun deleteBookmark(item: UserProgressItem): Job = viewModelScope.launch(Dispatchers.IO) {
        val id = item.id
        // type order: S. School bookmark, verse, morning reading, evening reading
        when (item.type.ordinal) {
            // The branch follows the position of the item's type in its enum, for example ordinal
            // 2 reloads the morning list; any other ordinal does nothing.
            0 -> {
                sSchoolProgressRepo.deleteSSchoolBookmarkById(id)
                profileRepo.updateProfileLearning()
                sSchoolBookmarksState.postValue(sSchoolProgressRepo.getSSchoolBookmarks())
            }
            1 -> {
                bibleProgressRepo.deleteBookmarkByVerseId(id)
                profileRepo.updateProfileLearning()
                versesBookmarksState.postValue(bibleProgressRepo.getBibleBookmarks())
            }
            2 -> {
                readingsProgressRepo.deleteReadingsBookmarkById(id)
                profileRepo.updateProfileLearning()
                morningBookmarksState.postValue(readingsProgressRepo.getReadingsBookmarks(
                    ReadingType.MORNING))
            }
            // Morning and evening bookmarks are deleted by the same call; only the list that is
            // reloaded differs.
            3 -> {
                readingsProgressRepo.deleteReadingsBookmarkById(id)
                profileRepo.updateProfileLearning()
                eveningBookmarksState.postValue(readingsProgressRepo.getReadingsBookmarks(
                    ReadingType.EVENING))
            }
        }
    }
}
