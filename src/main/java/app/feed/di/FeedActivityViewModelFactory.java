package app.feed.di;

import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel;

import app.feed.repo.FeedRepo;
import app.profile.repo.ProfileRepo;

import l.a.a_2;

/**
 * Each get() builds a new FeedActivityPageViewModel. Both providers are resolved on every call.
 */
public final class FeedActivityViewModelFactory implements a_2 {
    public final a_2<FeedRepo> repositoryProvider;

    public final a_2<ProfileRepo> userRepositoryProvider;

    @java.lang.Override
    public Object get() {
        FeedRepo repo = repositoryProvider.get();
        ProfileRepo userRepository = userRepositoryProvider.get();
        // The argument order must match the constructor: feed repo first, then profile repo.
        return new FeedActivityPageViewModel(
                repo,
                userRepository
        );
    }

    public FeedActivityViewModelFactory(
            a_2<FeedRepo> repositoryProvider,
            a_2<ProfileRepo> userRepositoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
