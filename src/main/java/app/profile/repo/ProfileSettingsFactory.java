/*
 * Supplies ProfileSettings for injection by wrapping the store from the CryptoPrefs provider;
 * every get creates a new ProfileSettings over whatever store that provider returns.
 */
package app.profile.repo;

import javax.inject.Provider;

import com.andreacioccarelli.cryptoprefs.CryptoPrefs;

public final class ProfileSettingsFactory implements Provider {
    private final Provider<CryptoPrefs> prefsProvider;

    public ProfileSettingsFactory(Provider<CryptoPrefs> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static ProfileSettingsFactory create(Provider<CryptoPrefs> prefsProvider) {
        return new ProfileSettingsFactory(prefsProvider);
    }

    public static ProfileSettings newInstance(CryptoPrefs preferences) {
        return new ProfileSettings(preferences);
    }

    @Override
    public ProfileSettings get() {
        // Resolves the store at call time, so the provider is not touched until a ProfileSettings
        // is first requested.
        return newInstance(this.prefsProvider.get());
    }
}
