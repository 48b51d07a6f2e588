package app.main;

import app.profile.repo.ProfileRepo;
import app.connectivity.ConnectionMonitor;

import ralleno.esd.ssplus.core.MainActivityViewModel;

public final class MainActivityViewModelFactory implements l.a.a_2 {
    public final l.a.a_2<ConnectionMonitor> connectionMonitorProvider;
    public final l.a.a_2<ProfileRepo> profileRepoProvider;

    public MainActivityViewModelFactory(l.a.a_2<ConnectionMonitor> provider2, l.a.a_2<ProfileRepo> provider3) {
        this.connectionMonitorProvider = provider2;
        this.profileRepoProvider = provider3;
    }

    @Override
    public Object get() {
        ConnectionMonitor connectionMonitor = connectionMonitorProvider.get();
        ProfileRepo profileRepo = profileRepoProvider.get();
        return new MainActivityViewModel(connectionMonitor, profileRepo);
    }
}
