/*
 * Loads the review posts once, when the view model is created, and exposes them through posts. The
 * work runs on the default dispatcher. Each repository post is copied with its publication date
 * changed from the ISO pattern to the display pattern. The finished list is then set on the main
 * thread.
 */
package ralleno.esd.ssplus.components.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.repo.ReviewsRepo
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity
import ralleno.esd.ssplus.core.base.BaseViewModel
import app.i18n.DateFormatting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FeedReviewPageViewModel(
    repo: ReviewsRepo,
    dateHelper: DateFormatting
) : BaseViewModel() {
    private val mutablePosts: MutableLiveData<List<ReviewPostEntity>> = MutableLiveData()
    val posts: LiveData<List<ReviewPostEntity>> = mutablePosts

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val mapped = repo.getAll().map { x ->
                var date = x.publicationDate
                // Any failure is caught and logged, and the post keeps its raw date string; this
                // includes a null parse result reaching the !!.
                try {
                    val result = dateHelper.isoDateTimeFormat.parse(x.publicationDate)
                    date = dateHelper.publicationAndSSNotesDateFormat.format(result!!)
                } catch (e: Throwable) {
                    Timber.d(e, "Unable to parse date ${x.publicationDate}")
                }
                ReviewPostEntity(x.id, x.text, x.source, x.coverUrl, date, x.components, x.viewed, x.type)
            }
            withContext(Dispatchers.Main) {
                mutablePosts.value = mapped.toList()
            }
        }
    }
}
