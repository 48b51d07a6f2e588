/*
 * Assembles a FeedRepo from seven collaborators covering school and readings content and progress,
 * the Bible, date formatting and reviews. get() first pulls one value from each provider, then
 * checks the module and every value for null, and only then constructs the repository. The values
 * are passed in the same order in which the providers were given to the constructor. A new
 * FeedRepo is created on each call.
 */
package app.feed.di;

import java.util.Objects;

import app.bible.BibleRepo;
import app.feed.repo.FeedRepo;
import app.feed.repo.ReviewsRepo;
import app.i18n.DateFormatting;
import app.readings.repo.ReadingsProgressRepo;
import app.readings.repo.ReadingsRepo;
import app.sschool.repo.SSchoolProgressRepo;
import app.sschool.repo.SSchoolRepo;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FeedRepositoryFactory implements Provider {
    /**
     * Only null-checked in get(). A null module fails the call with NullPointerException.
     */
    public final RepositoryModule repositoryModule;

    public final Provider<SSchoolProgressRepo> schoolProgressRepoProvider;

    public final Provider<SSchoolRepo> schoolRepoProvider;

    public final Provider<ReadingsProgressRepo> readingsProgressRepoProvider;

    public final Provider<ReadingsRepo> readingsRepoProvider;

    public final Provider<BibleRepo> bibleRepoProvider;

    public final Provider<DateFormatting> dateHelperProvider;

    public final Provider<ReviewsRepo> reviewsRepoProvider;

    /**
     * Every provider is called before any check runs, so a provider that returns null is reported
     * only after all seven providers have been queried.
     */
    @java.lang.Override
    public Object get() {
        RepositoryModule repositoryModule = this.repositoryModule;
        SSchoolProgressRepo schoolProgressRepo = schoolProgressRepoProvider.get();
        SSchoolRepo schoolRepo = schoolRepoProvider.get();
        ReadingsProgressRepo readingsProgressRepo = readingsProgressRepoProvider.get();
        ReadingsRepo readingsRepo = readingsRepoProvider.get();
        BibleRepo bibleRepo = bibleRepoProvider.get();
        DateFormatting dateHelper = dateHelperProvider.get();
        ReviewsRepo reviewsRepo = reviewsRepoProvider.get();
        Objects.requireNonNull(repositoryModule);
        // A null value throws with the given parameter name; for example, a null from
        // schoolRepoProvider is reported as sSchoolRepo.
        Intrinsics.checkNotNullParameter(schoolProgressRepo, "sSchoolProgressRepo");
        Intrinsics.checkNotNullParameter(schoolRepo, "sSchoolRepo");
        Intrinsics.checkNotNullParameter(readingsProgressRepo, "readingsProgressRepo");
        Intrinsics.checkNotNullParameter(readingsRepo, "readingsRepo");
        Intrinsics.checkNotNullParameter(bibleRepo, "bibleRepo");
        Intrinsics.checkNotNullParameter(dateHelper, "dateHelper");
        Intrinsics.checkNotNullParameter(reviewsRepo, "reviewsRepo");
        return new FeedRepo(
                schoolProgressRepo,
                schoolRepo,
                readingsProgressRepo,
                readingsRepo,
                bibleRepo,
                dateHelper,
                reviewsRepo
        );
    }

    /**
     * Stores the module and the providers without calling them, so nothing is resolved until
     * get().
     */
    public FeedRepositoryFactory(
            RepositoryModule repositoryModule,
            Provider<SSchoolProgressRepo> schoolProgressRepoProvider,
            Provider<SSchoolRepo> schoolRepoProvider,
            Provider<ReadingsProgressRepo> readingsProgressRepoProvider,
            Provider<ReadingsRepo> readingsRepoProvider,
            Provider<BibleRepo> bibleRepoProvider,
            Provider<DateFormatting> dateHelperProvider,
            Provider<ReviewsRepo> reviewsRepoProvider
    ) {
        this.repositoryModule = repositoryModule;
        this.schoolProgressRepoProvider = schoolProgressRepoProvider;
        this.schoolRepoProvider = schoolRepoProvider;
        this.readingsProgressRepoProvider = readingsProgressRepoProvider;
        this.readingsRepoProvider = readingsRepoProvider;
        this.bibleRepoProvider = bibleRepoProvider;
        this.dateHelperProvider = dateHelperProvider;
        this.reviewsRepoProvider = reviewsRepoProvider;
    }
}
