package app.feed.di;

import app.auth.storage.AuthPreferences;
import app.feed.repo.FeedRepo;
import app.startup.initializer.Initializer;

import ralleno.esd.ssplus.components.feed.FeedViewModel;

import l.a.a_2;

/**
 * Each get() creates a new FeedViewModel. All three providers are resolved on every call.
 */
public final class FeedViewModelFactory implements a_2 {
    public final a_2<FeedRepo> feedRepoProvider;

    public final a_2<Initializer> feedStoreProvider;

    public final a_2<AuthPreferences> feedCacheProvider;

    @java.lang.Override
    public Object get() {
        FeedRepo feedRepo = feedRepoProvider.get();
        Initializer feedStore = feedStoreProvider.get();
        AuthPreferences feedCache = feedCacheProvider.get();
        // The argument order must match the constructor: FeedRepo, then Initializer, then
        // AuthPreferences, whatever the field names suggest.
        return new FeedViewModel(
                feedRepo,
                feedStore,
                feedCache
        );
    }

    public FeedViewModelFactory(
            a_2<FeedRepo> feedRepoProvider,
            a_2<Initializer> feedStoreProvider,
            a_2<AuthPreferences> feedCacheProvider
    ) {
        this.feedRepoProvider = feedRepoProvider;
        this.feedStoreProvider = feedStoreProvider;
        this.feedCacheProvider = feedCacheProvider;
    }
}
