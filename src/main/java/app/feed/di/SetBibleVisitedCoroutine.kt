/*
 * Suspending callable that records today's visit through the view model's repository, on the
 * caller's dispatcher.
 */
package app.feed.di

import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel

class SetBibleVisitedCoroutine(
    private val viewModel: FeedActivityPageViewModel
) {
    suspend operator fun invoke() {
        viewModel.repo.setBibleVisitedToday()
    }
}
