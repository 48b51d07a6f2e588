package app.cache;

import app.profile.repo.ProfileRepo;
import app.i18n2.I18n;

/**
 * Every get() builds a new PlayerViewModel and reads each dependency from its provider at that
 * moment. Nothing is cached.
 */
public final class MediaFactory implements l.a.a_2 {
	public final l.a.a_2<MediaManager> mediaManagerProvider;
	public final l.a.a_2<I18n> i18nProvider;
	public final l.a.a_2<ProfileRepo> settingsProvider;

	public MediaFactory(l.a.a_2<MediaManager> mediaManagerProvider, l.a.a_2<I18n> i18nProvider,
	                    l.a.a_2<ProfileRepo> settingsProvider) {
		this.mediaManagerProvider = mediaManagerProvider;
		this.i18nProvider = i18nProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public Object get() {
		return new PlayerViewModel(this.mediaManagerProvider.get(), this.i18nProvider.get(), this.settingsProvider.get());
	}
}
