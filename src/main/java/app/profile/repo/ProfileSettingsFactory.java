package app.profile.repo;

import javax.inject.Provider;

import storage.prefs.Preferences;

/**
 * Provider that wraps the current Preferences in a new ProfileSettings on each get().
 */
public final class ProfileSettingsFactory implements Provider {
    private final Provider<Preferences> prefsProvider;

    public ProfileSettingsFactory(Provider<Preferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static ProfileSettingsFactory create(Provider<Preferences> prefsProvider) {
        return new ProfileSettingsFactory(prefsProvider);
    }

    /**
     * Builds ProfileSettings directly; no instance is shared through this method.
     */
    public static ProfileSettings newInstance(Preferences preferences) {
        return new ProfileSettings(preferences);
    }

    @Override
    public ProfileSettings get() {
        return newInstance(this.prefsProvider.get());
    }
}
