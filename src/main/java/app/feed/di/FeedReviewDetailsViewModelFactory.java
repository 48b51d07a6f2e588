package app.feed.di;

import app.feed.repo.ReviewsRepo;

import ralleno.esd.ssplus.components.feed.FeedReviewDetailsViewModel;

import l.a.a_2;

/**
 * Each get() creates a new view model from the current reviews repo.
 */
public final class FeedReviewDetailsViewModelFactory implements a_2 {
    public final a_2<ReviewsRepo> reviewsRepoProvider;

    @java.lang.Override
    public Object get() {
        ReviewsRepo reviewsRepo = reviewsRepoProvider.get();
        return new FeedReviewDetailsViewModel(
                reviewsRepo
        );
    }

    public FeedReviewDetailsViewModelFactory(a_2<ReviewsRepo> reviewsRepoProvider) {
        this.reviewsRepoProvider = reviewsRepoProvider;
    }
}
