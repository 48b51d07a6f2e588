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

import l.a.a_2;

import m.r.c.j_2;

/**
 * Builds a new FeedRepo on every get(). Each of the seven providers is resolved once per call, so
 * any sharing comes from the providers themselves.
 */
public final class FeedRepositoryFactory implements a_2 {
    public final RepositoryModule repositoryModule;

    public final a_2<SSchoolProgressRepo> schoolProgressRepoProvider;

    public final a_2<SSchoolRepo> schoolRepoProvider;

    public final a_2<ReadingsProgressRepo> readingsProgressRepoProvider;

    public final a_2<ReadingsRepo> readingsRepoProvider;

    public final a_2<BibleRepo> bibleRepoProvider;

    public final a_2<DateFormatting> dateHelperProvider;

    public final a_2<ReviewsRepo> reviewsRepoProvider;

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
        // The providers are all resolved before this check. A null module therefore still triggers
        // every provider before failing.
        Objects.requireNonNull(repositoryModule);
        j_2.e(schoolProgressRepo, "sSchoolProgressRepo");
        j_2.e(schoolRepo, "sSchoolRepo");
        j_2.e(readingsProgressRepo, "readingsProgressRepo");
        j_2.e(readingsRepo, "readingsRepo");
        j_2.e(bibleRepo, "bibleRepo");
        j_2.e(dateHelper, "dateHelper");
        j_2.e(reviewsRepo, "reviewsRepo");
        // The argument order must match the FeedRepo constructor exactly. Several parameters are
        // repositories, so a swap of two of the same type would still compile.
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

    public FeedRepositoryFactory(
            RepositoryModule repositoryModule,
            a_2<SSchoolProgressRepo> schoolProgressRepoProvider,
            a_2<SSchoolRepo> schoolRepoProvider,
            a_2<ReadingsProgressRepo> readingsProgressRepoProvider,
            a_2<ReadingsRepo> readingsRepoProvider,
            a_2<BibleRepo> bibleRepoProvider,
            a_2<DateFormatting> dateHelperProvider,
            a_2<ReviewsRepo> reviewsRepoProvider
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
