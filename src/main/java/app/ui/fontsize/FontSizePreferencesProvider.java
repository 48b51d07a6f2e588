package app.ui.fontsize;

import java.util.Objects;

import m.r.c.j_2;

/**
 * Supplies the single shared FontSizePreferences.
 */
public final class FontSizePreferencesProvider implements l.a.a_2 {
  public final FontSizeModule module;
  public final l.a.a_2<j.a.a.a_2> prefsProvider;

  public FontSizePreferencesProvider(FontSizeModule module, l.a.a_2<j.a.a.a_2> prefsProvider) {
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
  public static FontSizePreferences provideFontSizePreferences(FontSizeModule module, j.a.a.a_2 prefs) {
    Objects.requireNonNull(module);
    j_2.e(prefs, "prefs");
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
