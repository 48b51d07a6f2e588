package app.feed.di;

import app.feed.repo.ReviewsRepo;
import app.i18n.DateFormatting;

import ralleno.esd.ssplus.components.feed.FeedReviewPageViewModel;

import l.a.a_2;

/**
 * Each get() creates a new view model. Providers are resolved in constructor order: reviews repo,
 * then date formatting.
 */
public final class FeedReviewPageViewModelFactory implements a_2 {
    public final a_2<ReviewsRepo> reviewsRepoProvider;

    public final a_2<DateFormatting> dateHelperProvider;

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
            a_2<ReviewsRepo> reviewsRepoProvider,
            a_2<DateFormatting> dateHelperProvider
    ) {
        this.reviewsRepoProvider = reviewsRepoProvider;
        this.dateHelperProvider = dateHelperProvider;
    }
}
