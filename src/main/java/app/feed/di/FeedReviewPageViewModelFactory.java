/*
 * Builds a FeedReviewPageViewModel from a ReviewsRepo and a DateFormatting. Both providers are
 * asked each time get() runs, so each call returns a new view model.
 */
package app.feed.di;

import app.feed.repo.ReviewsRepo;
import app.i18n.DateFormatting;

import ralleno.esd.ssplus.components.feed.FeedReviewPageViewModel;

import javax.inject.Provider;

public final class FeedReviewPageViewModelFactory implements Provider {
    public final Provider<ReviewsRepo> reviewsRepoProvider;

    public final Provider<DateFormatting> dateHelperProvider;

    /**
     * The reviews repo is fetched first and then the date helper, matching the order of the
     * constructor's arguments.
     */
    @java.lang.Override
    public Object get() {
        ReviewsRepo reviewsRepo = reviewsRepoProvider.get();
        DateFormatting dateHelper = dateHelperProvider.get();
        return new FeedReviewPageViewModel(
                reviewsRepo,
                dateHelper
        );
    }

    public FeedReviewPageViewModelFactory(
            Provider<ReviewsRepo> reviewsRepoProvider,
            Provider<DateFormatting> dateHelperProvider
    ) {
        this.reviewsRepoProvider = reviewsRepoProvider;
        this.dateHelperProvider = dateHelperProvider;
    }
}
