/*
 * Creates a new FeedReviewDetailsViewModel on every get() call, backed by a ReviewsRepo fetched
 * from its provider at that moment.
 */
package app.feed.di;

import app.feed.repo.ReviewsRepo;

import ralleno.esd.ssplus.components.feed.FeedReviewDetailsViewModel;

import javax.inject.Provider;

public final class FeedReviewDetailsViewModelFactory implements Provider {
    public final Provider<ReviewsRepo> reviewsRepoProvider;

    @java.lang.Override
    public Object get() {
        ReviewsRepo reviewsRepo = reviewsRepoProvider.get();
        return new FeedReviewDetailsViewModel(
                reviewsRepo
        );
    }

    /**
     * Keeps the provider unresolved until get() runs.
     */
    public FeedReviewDetailsViewModelFactory(Provider<ReviewsRepo> reviewsRepoProvider) {
        this.reviewsRepoProvider = reviewsRepoProvider;
    }
}
