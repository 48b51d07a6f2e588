/*
 * Holds the review post shown on the details screen and starts its loading. loadReview launches
 * PopulateReviewCoroutine on viewModelScope, and screens read the result through reviewPost, the
 * read-only view of mutableReviewPost.
 */
package ralleno.esd.ssplus.components.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.di.PopulateReviewCoroutine
import app.feed.repo.ReviewsRepo
import kotlinx.coroutines.launch
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity
import ralleno.esd.ssplus.core.base.BaseViewModel

/** A review's details: the stored post, marked viewed as it is shown (PopulateReviewCoroutine). */
class FeedReviewDetailsViewModel(val repository: ReviewsRepo) : BaseViewModel() {
    val mutableReviewPost = MutableLiveData<ReviewPostEntity?>()
    val reviewPost: LiveData<ReviewPostEntity?> = mutableReviewPost

    fun loadReview(reviewId: String) {
        // Inside launch, a bare this would be the CoroutineScope, so the view model itself is
        // passed with a qualified this. viewModelScope cancels the work when the view model is
        // cleared.
        viewModelScope.launch { PopulateReviewCoroutine(reviewId, this@FeedReviewDetailsViewModel)() }
    }
}
