/*
 * Builds a ReviewsRepo from a Gson instance, the reviews DAO, the reviews API service and a
 * LoginRepo. get() fetches all four values from their providers, then null-checks the module and
 * each value. It constructs a new repository on every call.
 */
package app.feed.di;

import java.util.Objects;

import app.feed.repo.ReviewsRepo;
import app.profile.repo.LoginRepo;
import app.remote.posts.ReviewsApiService;

import ralleno.esd.ssplus.components.feed.repo.ReviewsRoomDb;

import com.google.gson.Gson;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewsRepositoryFactory implements Provider {
    public final AppModule appModule;

    public final Provider<Gson> gsonProvider;

    public final Provider<ReviewsRoomDb> reviewsRoomDbProvider;

    public final Provider<ReviewsApiService> reviewsApiServiceProvider;

    public final Provider<LoginRepo> loginRepoProvider;

    @java.lang.Override
    public Object get() {
        AppModule appModule = this.appModule;
        Gson gson = gsonProvider.get();
        ReviewsRoomDb reviewsRoomDb = reviewsRoomDbProvider.get();
        ReviewsApiService reviewsApiService = reviewsApiServiceProvider.get();
        LoginRepo loginRepo = loginRepoProvider.get();
        // These checks run only after all four providers have been queried, so even a call that
        // fails here has invoked each provider once.
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(reviewsRoomDb, "reviewsRoomDb");
        Intrinsics.checkNotNullParameter(reviewsApiService, "reviewsApiService");
        Intrinsics.checkNotNullParameter(loginRepo, "loginRepo");
        // The repository receives the DAO from the database rather than the database itself, and
        // reviewsDao() is called again on every get().
        return new ReviewsRepo(
                gson,
                reviewsRoomDb.reviewsDao(),
                reviewsApiService,
                loginRepo
        );
    }

    /**
     * The providers are stored unresolved until get() runs.
     */
    public ReviewsRepositoryFactory(
            AppModule appModule,
            Provider<Gson> gsonProvider,
            Provider<ReviewsRoomDb> reviewsRoomDbProvider,
            Provider<ReviewsApiService> reviewsApiServiceProvider,
            Provider<LoginRepo> loginRepoProvider
    ) {
        this.appModule = appModule;
        this.gsonProvider = gsonProvider;
        this.reviewsRoomDbProvider = reviewsRoomDbProvider;
        this.reviewsApiServiceProvider = reviewsApiServiceProvider;
        this.loginRepoProvider = loginRepoProvider;
    }
}
