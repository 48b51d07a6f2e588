/*
 * A raw Provider that builds a new PlayerViewModel on each get(). At call time it pulls one
 * MediaManager, one I18n and one ProfileRepo from its three providers, so scoping of those
 * dependencies is decided by the providers, not here.
 */
package app.cache;

import app.profile.repo.ProfileRepo;
import app.i18n2.I18n;

public final class MediaFactory implements javax.inject.Provider {
	public final javax.inject.Provider<MediaManager> mediaManagerProvider;
	public final javax.inject.Provider<I18n> i18nProvider;
	public final javax.inject.Provider<ProfileRepo> settingsProvider;

	public MediaFactory(javax.inject.Provider<MediaManager> mediaManagerProvider, javax.inject.Provider<I18n> i18nProvider,
	                    javax.inject.Provider<ProfileRepo> settingsProvider) {
		this.mediaManagerProvider = mediaManagerProvider;
		this.i18nProvider = i18nProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public Object get() {
		// Returns Object because the Provider is raw, so callers must cast to PlayerViewModel.
		return new PlayerViewModel(this.mediaManagerProvider.get(), this.i18nProvider.get(), this.settingsProvider.get());
	}
}
