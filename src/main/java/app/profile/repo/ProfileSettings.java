/*
 * Keeps a single boolean setting for the simplified Sabbath school mode in an encrypted
 * preferences store. Reads fall back to true when the key was never written, and restoreDefaults
 * writes that same true value explicitly.
 */
package app.profile.repo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.andreacioccarelli.cryptoprefs.CryptoPrefs;

public final class ProfileSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * Public so other code can refer to the same preference key; renaming it would orphan values
     * already stored under the old key.
     */
    public static final String IS_SS_SIMPLIFIED_ENABLED_KEY = "is_ss_simplified_enabled";
    private final CryptoPrefs prefs;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ProfileSettings(CryptoPrefs preferences) {
        // Throws immediately on a null store, so later reads and writes never see a missing prefs
        // object.
        Intrinsics.checkNotNullParameter(preferences, "prefs");
        this.prefs = preferences;
    }

    public final boolean isSSSimplifiedEnabled() {
        // Boolean.TRUE is the default returned when nothing is stored, so a fresh install reports
        // the mode as enabled.
        return this.prefs.get(IS_SS_SIMPLIFIED_ENABLED_KEY, Boolean.TRUE).booleanValue();
    }

    public final void restoreDefaults() {
        setSSSimplifiedEnabled(true);
    }

    public final void setSSSimplifiedEnabled(boolean enabled) {
        this.prefs.put(IS_SS_SIMPLIFIED_ENABLED_KEY, enabled);
    }
}
