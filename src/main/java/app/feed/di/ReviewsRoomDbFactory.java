package app.feed.di;

import android.content.Context;

import ralleno.esd.ssplus.components.feed.repo.ReviewsRoomDb;

import java.util.Objects;

import l.a.a_2;

import m.r.c.j_2;

/**
 * Provides the database from ReviewsRoomDb.Companion.getInstance.
 */
public final class ReviewsRoomDbFactory implements a_2 {
    public final AppModule appModule;

    public final a_2<Context> contextProvider;

    @java.lang.Override
    public Object get() {
        AppModule appModule = this.appModule;
        Context context = contextProvider.get();
        Objects.requireNonNull(appModule);
        j_2.e(context, "context");
        ReviewsRoomDb instance = ReviewsRoomDb.Companion.getInstance(context);
        // A null instance fails here with this message instead of being handed to dependents.
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public ReviewsRoomDbFactory(AppModule appModule, a_2<Context> contextProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
    }
}
