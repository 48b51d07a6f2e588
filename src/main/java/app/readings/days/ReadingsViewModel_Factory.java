/*
 * Creates a new ReadingsViewModel on each get call from the readings and profile repository
 * providers; a null from either one makes the constructor's parameter check throw.
 */
package app.readings.days;

import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

public final class ReadingsViewModel_Factory
implements javax.inject.Provider {
    public final javax.inject.Provider<ReadingsRepo> readingsRepoProvider;
    public final javax.inject.Provider<ProfileRepo> profileRepoProvider;

    @Override
    public Object get() {
        return new ReadingsViewModel(this.readingsRepoProvider.get(), this.profileRepoProvider.get());
    }

    public ReadingsViewModel_Factory(javax.inject.Provider<ReadingsRepo> readingsRepoProvider, javax.inject.Provider<ProfileRepo> profileRepoProvider) {
        this.readingsRepoProvider = readingsRepoProvider;
        this.profileRepoProvider = profileRepoProvider;
    }
}
