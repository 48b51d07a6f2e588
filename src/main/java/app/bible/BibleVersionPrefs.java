/*
 * Persists the reader's current Bible version state as JSON in a SharedPreferences file and reads
 * it back. getCurrentState decodes the stored string with Gson, and falls back to a default state
 * when nothing is stored. setCurrentState encodes the state and writes it with apply(), which
 * updates the in-memory preferences at once and writes to disk later. A read straight after a
 * write in the same process therefore already sees the new value.
 */
package app.bible;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

public final class BibleVersionPrefs {
    public static final Companion Companion = new Companion(null);
    private static final String PREF_BIBLE_SETTINGS_NAME = "pref_bible_settings_name";
    private static final String PREF_BIBLE_VERSION_STATE = "pref_bible_version_state";
    private final SharedPreferences prefs;

    public BibleVersionPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        this.prefs = context.getSharedPreferences(PREF_BIBLE_SETTINGS_NAME, 0);
    }

    public final VersionState getCurrentState() {
        String string = this.prefs.getString(PREF_BIBLE_VERSION_STATE, null);
        // getString returns null when the key has never been written, and Gson turns a null string
        // into a null object, which the fallback below handles.
        VersionState versionState = new Gson().fromJson(string, VersionState.class);
        // Nothing stored yet: start with an empty version on the default Old Testament link
        return versionState == null ? new VersionState("", BibleLink.Companion.getDefaultOldTestament()) : versionState;
    }

    public final void setCurrentState(VersionState versionState) {
        Intrinsics.checkNotNullParameter(versionState, "value");
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // The whole state is replaced on each write; a single JSON string under one key is what
        // getCurrentState expects to decode.
        edit.putString(PREF_BIBLE_VERSION_STATE, new Gson().toJson(versionState));
        edit.apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
