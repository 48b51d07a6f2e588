package app.profile.coroutines;

import app.auth.storage.AuthPreferences;
import app.profile.network.AuthTokenInterceptor;

import l.a.a_2;

/**
 * A new interceptor per get(), wrapping AuthPreferences; OkHttpClientFactory attaches it to the
 * clients it builds.
 */
public final class ProfileDataSourceFactory implements a_2<AuthTokenInterceptor> {
    public final AppModule module;
    public final a_2<AuthPreferences> profilePreferencesProvider;

    public ProfileDataSourceFactory(AppModule appModule, a_2<AuthPreferences> profilePreferencesProvider) {
        this.module = appModule;
        this.profilePreferencesProvider = profilePreferencesProvider;
    }

    @Override
    public AuthTokenInterceptor get() {
        AuthPreferences profilePreferences = this.profilePreferencesProvider.get();
        return new AuthTokenInterceptor(profilePreferences);
    }
}
