/*
 * Creates a FeedActivityPageViewModel from a FeedRepo and a ProfileRepo. Both are fetched from
 * their providers on each get() call, so every call yields a new view model.
 */
package app.feed.di;

import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel;

import app.feed.repo.FeedRepo;
import app.profile.repo.ProfileRepo;

import javax.inject.Provider;

public final class FeedActivityViewModelFactory implements Provider {
    public final Provider<FeedRepo> repositoryProvider;

    public final Provider<ProfileRepo> userRepositoryProvider;

    /**
     * The feed repo is fetched before the profile repo, and the two are passed to the view model
     * in that order.
     */
    @java.lang.Override
    public Object get() {
        FeedRepo repo = repositoryProvider.get();
        ProfileRepo userRepository = userRepositoryProvider.get();
        return new FeedActivityPageViewModel(
                repo,
                userRepository
        );
    }

    public FeedActivityViewModelFactory(
            Provider<FeedRepo> repositoryProvider,
            Provider<ProfileRepo> userRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
