/*
 * Builds a new ProfileEditingVm on each get call from a File, a ProfileRepo, an I18n and a
 * ConnectionMonitor, each resolved from its provider at that moment.
 */
package app.profile.coroutines;

import app.connectivity.ConnectionMonitor;
import app.i18n2.I18n;
import app.profile.repo.ProfileRepo;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;

import java.io.File;

import javax.inject.Provider;

public final class ProfileEditingVmFactory implements Provider<ProfileEditingVm> {
    public final Provider<File> fileProvider;
    public final Provider<ProfileRepo> profileRepoProvider;
    public final Provider<I18n> sessionProvider;
    public final Provider<ConnectionMonitor> photoUploaderProvider;

    public ProfileEditingVmFactory(Provider<File> fileProvider, Provider<ProfileRepo> profileRepoProvider, Provider<I18n> sessionProvider, Provider<ConnectionMonitor> photoUploaderProvider) {
        this.fileProvider = fileProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.sessionProvider = sessionProvider;
        this.photoUploaderProvider = photoUploaderProvider;
    }

    @Override
    public ProfileEditingVm get() {
        // Arguments follow field order; sessionProvider and photoUploaderProvider supply an I18n
        // and a ConnectionMonitor, as their types show.
        return new ProfileEditingVm(this.fileProvider.get(), this.profileRepoProvider.get(), this.sessionProvider.get(), this.photoUploaderProvider.get());
    }
}
