/*
 * Builds the top-level ProfileRepo from an external cache directory, LoginRepo, UserRepo,
 * CountriesUtil and ProfileLearningRepo. The LoginRepo, UserRepo and ProfileLearningRepo types it
 * asks for are the ones the factories in this package construct, so a single get here can trigger
 * a chain of those factories through the injected providers.
 */
package app.profile.repo;

import app.countries.CountriesUtil;

import java.io.File;

import javax.inject.Provider;

public final class ProfileRepoFactory implements Provider {
    private final Provider<CountriesUtil> countriesUtilProvider;
    private final Provider<File> externalCacheDirProvider;
    private final Provider<LoginRepo> loginRepoProvider;
    private final Provider<ProfileLearningRepo> profileLearningRepoProvider;
    private final Provider<UserRepo> userRepoProvider;

    /**
     * The File provider supplies the cache directory handed to ProfileRepo; it is resolved on
     * every get, not once here.
     */
    public ProfileRepoFactory(Provider<File> externalCacheDirProvider, Provider<LoginRepo> loginRepoProvider, Provider<UserRepo> userRepoProvider, Provider<CountriesUtil> countriesUtilProvider, Provider<ProfileLearningRepo> profileLearningRepoProvider) {
        this.externalCacheDirProvider = externalCacheDirProvider;
        this.loginRepoProvider = loginRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.countriesUtilProvider = countriesUtilProvider;
        this.profileLearningRepoProvider = profileLearningRepoProvider;
    }

    public static ProfileRepoFactory create(Provider<File> externalCacheDirProvider, Provider<LoginRepo> loginRepoProvider, Provider<UserRepo> userRepoProvider, Provider<CountriesUtil> countriesUtilProvider, Provider<ProfileLearningRepo> profileLearningRepoProvider) {
        return new ProfileRepoFactory(externalCacheDirProvider, loginRepoProvider, userRepoProvider, countriesUtilProvider, profileLearningRepoProvider);
    }

    public static ProfileRepo newInstance(File file, LoginRepo loginRepo, UserRepo userRepo, CountriesUtil countriesUtil, ProfileLearningRepo profileLearningRepo) {
        return new ProfileRepo(file, loginRepo, userRepo, countriesUtil, profileLearningRepo);
    }

    @Override
    public ProfileRepo get() {
        // Providers are resolved in constructor order, cache directory first, and a new
        // ProfileRepo is returned on every call.
        return newInstance(this.externalCacheDirProvider.get(), this.loginRepoProvider.get(), this.userRepoProvider.get(), this.countriesUtilProvider.get(), this.profileLearningRepoProvider.get());
    }
}
