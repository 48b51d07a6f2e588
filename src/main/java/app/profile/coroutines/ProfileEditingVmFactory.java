package app.profile.coroutines;

import app.connectivity.ConnectionMonitor;
import app.i18n2.I18n;
import app.profile.repo.ProfileRepo;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;

import java.io.File;

import l.a.a_2;

/**
 * Each get() builds a new ProfileEditingVm from a File, the profile repo, I18n and a
 * ConnectionMonitor.
 */
public final class ProfileEditingVmFactory implements a_2<ProfileEditingVm> {
    public final a_2<File> fileProvider;
    public final a_2<ProfileRepo> profileRepoProvider;
    public final a_2<I18n> sessionProvider;
    public final a_2<ConnectionMonitor> photoUploaderProvider;

    public ProfileEditingVmFactory(a_2<File> fileProvider, a_2<ProfileRepo> profileRepoProvider, a_2<I18n> sessionProvider, a_2<ConnectionMonitor> photoUploaderProvider) {
        this.fileProvider = fileProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.sessionProvider = sessionProvider;
        this.photoUploaderProvider = photoUploaderProvider;
    }

    @Override
    public ProfileEditingVm get() {
        // Argument order follows the constructor; photoUploaderProvider supplies the
        // ConnectionMonitor.
        return new ProfileEditingVm(this.fileProvider.get(), this.profileRepoProvider.get(), this.sessionProvider.get(), this.photoUploaderProvider.get());
    }
}
