/*
 * Suspending callable that records today's visit for one content item, passing only its id to the
 * repository on the caller's dispatcher.
 */
package app.feed.di

import app.feed.model.FeedContent
import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel

class SetSchoolVisitedCoroutine(
    private val viewModel: FeedActivityPageViewModel,
    private val school: FeedContent
) {
    suspend operator fun invoke() {
        viewModel.repo.setSSchoolVisitedToday(school.id)
    }
}
