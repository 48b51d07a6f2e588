/*
 * Wraps the SharedPreferences from its provider in a new AuthPreferences on each get call. That
 * AuthPreferences is the input the interceptor factory in this package turns into an
 * AuthTokenInterceptor.
 */
package app.profile.coroutines;

import android.content.SharedPreferences;

import app.auth.storage.AuthPreferences;

import javax.inject.Provider;

public final class ProfilePreferencesFactory implements Provider<AuthPreferences> {
    public final AppModule module;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public ProfilePreferencesFactory(AppModule appModule, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = appModule;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public AuthPreferences get() {
        SharedPreferences sharedPreferences = this.sharedPreferencesProvider.get();
        return new AuthPreferences(sharedPreferences);
    }
}
