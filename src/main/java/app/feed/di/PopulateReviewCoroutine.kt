/*
 * Loads a review post by id on the IO dispatcher, marks a found post as viewed and saves it there
 * too, then publishes the result to the view model's live data.
 */
package app.feed.di

import ralleno.esd.ssplus.components.feed.FeedReviewDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PopulateReviewCoroutine(
    private val reviewId: String,
    private val viewModel: FeedReviewDetailsViewModel
) {
    suspend operator fun invoke() {
        val postReview = withContext(Dispatchers.IO) { viewModel.repository.getById(reviewId) }
        if (postReview == null) {
            Timber.d("Can't find Review Post with id='$reviewId' in local storage")
        } else {
            // Mark the review as seen and persist the change off the main thread
            postReview.viewed = true
            withContext(Dispatchers.IO) {
                viewModel.repository.update(postReview)
            }
        }
        // Runs for both branches, so observers receive null when the lookup fails; postValue
        // allows posting from any thread.
        viewModel.mutableReviewPost.postValue(postReview)
    }
}
