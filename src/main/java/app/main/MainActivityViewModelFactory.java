/*
 * Supplies MainActivityViewModel to dependency injection. Each get() pulls a connection monitor
 * and a profile repo from their providers and builds a new view model from them, so no instance is
 * cached here.
 */
package app.main;

import app.profile.repo.ProfileRepo;
import app.connectivity.ConnectionMonitor;

import ralleno.esd.ssplus.core.MainActivityViewModel;

public final class MainActivityViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ConnectionMonitor> connectionMonitorProvider;
    public final javax.inject.Provider<ProfileRepo> profileRepoProvider;

    public MainActivityViewModelFactory(javax.inject.Provider<ConnectionMonitor> provider2, javax.inject.Provider<ProfileRepo> provider3) {
        this.connectionMonitorProvider = provider2;
        this.profileRepoProvider = provider3;
    }

    @Override
    public Object get() {
        // Dependencies are requested on every call, so the providers decide whether they are
        // shared.
        ConnectionMonitor connectionMonitor = connectionMonitorProvider.get();
        ProfileRepo profileRepo = profileRepoProvider.get();
        return new MainActivityViewModel(connectionMonitor, profileRepo);
    }
}
