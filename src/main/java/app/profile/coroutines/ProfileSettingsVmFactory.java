/*
 * Creates a new ProfileSettingsVm on each get call, passing an I18n, a ProfileSettings, a
 * DateFormatting and a BibleRepo taken from their providers in that order.
 */
package app.profile.coroutines;

import app.bible.BibleRepo;
import app.i18n.DateFormatting;
import app.i18n2.I18n;
import app.profile.repo.ProfileSettings;
import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;

import javax.inject.Provider;

public final class ProfileSettingsVmFactory implements Provider<ProfileSettingsVm> {
    public final Provider<I18n> sessionProvider;
    /**
     * Supplies ProfileSettings as its type shows; formatterProvider and settingsRepoProvider
     * likewise supply DateFormatting and BibleRepo.
     */
    public final Provider<ProfileSettings> profileRepoProvider;
    public final Provider<DateFormatting> formatterProvider;
    public final Provider<BibleRepo> settingsRepoProvider;

    public ProfileSettingsVmFactory(Provider<I18n> sessionProvider, Provider<ProfileSettings> profileRepoProvider, Provider<DateFormatting> formatterProvider, Provider<BibleRepo> settingsRepoProvider) {
        this.sessionProvider = sessionProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.formatterProvider = formatterProvider;
        this.settingsRepoProvider = settingsRepoProvider;
    }

    @Override
    public ProfileSettingsVm get() {
        return new ProfileSettingsVm(this.sessionProvider.get(), this.profileRepoProvider.get(), this.formatterProvider.get(), this.settingsRepoProvider.get());
    }
}
