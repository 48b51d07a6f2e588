package app.profile.coroutines;

import app.bible.BibleRepo;
import app.i18n.DateFormatting;
import app.i18n2.I18n;
import app.profile.repo.ProfileSettings;
import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;

import l.a.a_2;

/**
 * Field names do not match their types; go by the type parameters, in constructor order: I18n,
 * ProfileSettings, DateFormatting, BibleRepo.
 */
public final class ProfileSettingsVmFactory implements a_2<ProfileSettingsVm> {
    public final a_2<I18n> sessionProvider;
    public final a_2<ProfileSettings> profileRepoProvider;
    public final a_2<DateFormatting> formatterProvider;
    public final a_2<BibleRepo> settingsRepoProvider;

    public ProfileSettingsVmFactory(a_2<I18n> sessionProvider, a_2<ProfileSettings> profileRepoProvider, a_2<DateFormatting> formatterProvider, a_2<BibleRepo> settingsRepoProvider) {
        this.sessionProvider = sessionProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.formatterProvider = formatterProvider;
        this.settingsRepoProvider = settingsRepoProvider;
    }

    @Override
    public ProfileSettingsVm get() {
        // Dependencies are fetched anew on each call, and a new view model is built every time.
        return new ProfileSettingsVm(this.sessionProvider.get(), this.profileRepoProvider.get(), this.formatterProvider.get(), this.settingsRepoProvider.get());
    }
}
