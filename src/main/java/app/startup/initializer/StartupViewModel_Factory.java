/*
 * Builds a new StartupViewModel on each get call, taking an Initializer and AuthPreferences from
 * the injected providers at that moment.
 */
package app.startup.initializer;

import app.auth.storage.AuthPreferences;

import javax.inject.Provider;

public final class StartupViewModel_Factory implements Provider {
  public final Provider<Initializer> initializerProvider;

  public final Provider<AuthPreferences> profilePreferencesProvider;

  public StartupViewModel_Factory(Provider<Initializer> initializerProvider,
      Provider<AuthPreferences> profilePreferencesProvider) {
    this.initializerProvider = initializerProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
  }

  @Override
  public Object get() {
    return new StartupViewModel(initializerProvider.get(), profilePreferencesProvider.get());
  }
}
