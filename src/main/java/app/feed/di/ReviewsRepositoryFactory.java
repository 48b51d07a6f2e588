package app.feed.di;

import java.util.Objects;

import app.feed.repo.ReviewsRepo;
import app.profile.repo.LoginRepo;
import app.remote.posts.ReviewsApiService;

import ralleno.esd.ssplus.components.feed.repo.ReviewsRoomDb;

import j.g.d.k_2;

import l.a.a_2;

import m.r.c.j_2;

/**
 * Builds a new ReviewsRepo on every get(). All four providers are resolved first, then each value
 * is checked in turn.
 */
public final class ReviewsRepositoryFactory implements a_2 {
    public final AppModule appModule;

    public final a_2<k_2> gsonProvider;

    public final a_2<ReviewsRoomDb> reviewsRoomDbProvider;

    public final a_2<ReviewsApiService> reviewsApiServiceProvider;

    public final a_2<LoginRepo> loginRepoProvider;

    @java.lang.Override
    public Object get() {
        AppModule appModule = this.appModule;
        k_2 gson = gsonProvider.get();
        ReviewsRoomDb reviewsRoomDb = reviewsRoomDbProvider.get();
        ReviewsApiService reviewsApiService = reviewsApiServiceProvider.get();
        LoginRepo loginRepo = loginRepoProvider.get();
        Objects.requireNonNull(appModule);
        j_2.e(gson, "gson");
        j_2.e(reviewsRoomDb, "reviewsRoomDb");
        j_2.e(reviewsApiService, "reviewsApiService");
        j_2.e(loginRepo, "loginRepo");
        // ReviewsRepo receives the DAO rather than the database. reviewsDao() is called again on
        // every get().
        return new ReviewsRepo(
                gson,
                reviewsRoomDb.reviewsDao(),
                reviewsApiService,
                loginRepo
        );
    }

    public ReviewsRepositoryFactory(
            AppModule appModule,
            a_2<k_2> gsonProvider,
            a_2<ReviewsRoomDb> reviewsRoomDbProvider,
            a_2<ReviewsApiService> reviewsApiServiceProvider,
            a_2<LoginRepo> loginRepoProvider
    ) {
        this.appModule = appModule;
        this.gsonProvider = gsonProvider;
        this.reviewsRoomDbProvider = reviewsRoomDbProvider;
        this.reviewsApiServiceProvider = reviewsApiServiceProvider;
        this.loginRepoProvider = loginRepoProvider;
    }
}
