package app.profile.coroutines;

import android.content.SharedPreferences;

import app.auth.storage.AuthPreferences;

import l.a.a_2;

/**
 * Returns a new AuthPreferences per get(); the data lives in SharedPreferences, so it persists
 * across instances.
 */
public final class ProfilePreferencesFactory implements a_2<AuthPreferences> {
    public final AppModule module;
    public final a_2<SharedPreferences> sharedPreferencesProvider;

    public ProfilePreferencesFactory(AppModule appModule, a_2<SharedPreferences> sharedPreferencesProvider) {
        this.module = appModule;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AuthPreferences get() {
        SharedPreferences sharedPreferences = this.sharedPreferencesProvider.get();
        return new AuthPreferences(sharedPreferences);
    }
}
