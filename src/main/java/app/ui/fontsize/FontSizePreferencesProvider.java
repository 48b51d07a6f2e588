package app.ui.fontsize;

import java.util.Objects;

import com.andreacioccarelli.cryptoprefs.CryptoPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the single shared FontSizePreferences.
 */
public final class FontSizePreferencesProvider implements javax.inject.Provider {
  public final FontSizeModule module;
  public final javax.inject.Provider<CryptoPrefs> prefsProvider;

  public FontSizePreferencesProvider(FontSizeModule module, javax.inject.Provider<CryptoPrefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Object get() {
    // A new prefs object is fetched on every call, but only the first creation uses it.
    return provideFontSizePreferences(module, prefsProvider.get());
  }

  /**
   * Once the instance exists, the prefs argument is ignored and the first instance is returned.
   */
  public static FontSizePreferences provideFontSizePreferences(FontSizeModule module, CryptoPrefs prefs) {
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(prefs, "prefs");
    FontSizePreferences.FontSizePreferencesCompanion companion = FontSizePreferences.Companion;
    FontSizePreferences instance = FontSizePreferences.instance;
    // Double-checked lazy creation of the shared instance
    if (instance == null) {
      synchronized (companion) {
        // Re-read under the lock, so a thread that lost the race reuses the winner's instance.
        instance = FontSizePreferences.instance;
        if (instance == null) {
          instance = new FontSizePreferences(prefs, null);
          FontSizePreferences.instance = instance;
        }
      }
    }
    return instance;
  }
}
