package app.readings.days;

import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

public final class ReadingsViewModel_Factory
implements l.a.a_2 {
    public final l.a.a_2<ReadingsRepo> readingsRepoProvider;
    public final l.a.a_2<ProfileRepo> profileRepoProvider;

    @Override
    public Object get() {
        // Both repos are fetched from their providers on every call, and a new view model is
        // returned each time.
        return new ReadingsViewModel(this.readingsRepoProvider.get(), this.profileRepoProvider.get());
    }

    public ReadingsViewModel_Factory(l.a.a_2<ReadingsRepo> readingsRepoProvider, l.a.a_2<ProfileRepo> profileRepoProvider) {
        this.readingsRepoProvider = readingsRepoProvider;
        this.profileRepoProvider = profileRepoProvider;
    }
}
