/*
 * Produces a new AuthTokenInterceptor on each get call, built around the AuthPreferences from its
 * provider at that moment; that interceptor type is what the OkHttp client factory in this package
 * adds to its client.
 */
package app.profile.coroutines;

import app.auth.storage.AuthPreferences;
import app.profile.network.AuthTokenInterceptor;

import javax.inject.Provider;

public final class ProfileDataSourceFactory implements Provider<AuthTokenInterceptor> {
    public final AppModule module;
    public final Provider<AuthPreferences> profilePreferencesProvider;

    public ProfileDataSourceFactory(AppModule appModule, Provider<AuthPreferences> profilePreferencesProvider) {
        this.module = appModule;
        this.profilePreferencesProvider = profilePreferencesProvider;
    }

    @Override
    public AuthTokenInterceptor get() {
        AuthPreferences profilePreferences = this.profilePreferencesProvider.get();
        return new AuthTokenInterceptor(profilePreferences);
    }
}
