/*
 * Produces a FeedViewModel from a FeedRepo, an Initializer and AuthPreferences. Each is taken from
 * its own provider on every get() call, so a new view model results each time.
 */
package app.feed.di;

import app.auth.storage.AuthPreferences;
import app.feed.repo.FeedRepo;
import app.startup.initializer.Initializer;

import ralleno.esd.ssplus.components.feed.FeedViewModel;

import javax.inject.Provider;

public final class FeedViewModelFactory implements Provider {
    public final Provider<FeedRepo> feedRepoProvider;

    public final Provider<Initializer> feedStoreProvider;

    public final Provider<AuthPreferences> feedCacheProvider;

    /**
     * Providers are queried in the order feedRepo, feedStore, feedCache, and the values go to the
     * constructor in that same order. No null check is made here.
     */
    @java.lang.Override
    public Object get() {
        FeedRepo feedRepo = feedRepoProvider.get();
        Initializer feedStore = feedStoreProvider.get();
        AuthPreferences feedCache = feedCacheProvider.get();
        return new FeedViewModel(
                feedRepo,
                feedStore,
                feedCache
        );
    }

    public FeedViewModelFactory(
            Provider<FeedRepo> feedRepoProvider,
            Provider<Initializer> feedStoreProvider,
            Provider<AuthPreferences> feedCacheProvider
    ) {
        this.feedRepoProvider = feedRepoProvider;
        this.feedStoreProvider = feedStoreProvider;
        this.feedCacheProvider = feedCacheProvider;
    }
}
