/*
 * Supplies the ReviewsRoomDb by passing a Context from its provider to
 * ReviewsRoomDb.Companion.getInstance. Both the module and the context are checked for null first.
 */
package app.feed.di;

import android.content.Context;

import ralleno.esd.ssplus.components.feed.repo.ReviewsRoomDb;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewsRoomDbFactory implements Provider {
    public final AppModule appModule;

    public final Provider<Context> contextProvider;

    @java.lang.Override
    public Object get() {
        AppModule appModule = this.appModule;
        Context context = contextProvider.get();
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(context, "context");
        // This factory keeps no reference to the result, so any reuse of the database comes from
        // getInstance.
        ReviewsRoomDb instance = ReviewsRoomDb.Companion.getInstance(context);
        // A null result fails with NullPointerException carrying this message rather than being
        // returned to callers.
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public ReviewsRoomDbFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }
}
