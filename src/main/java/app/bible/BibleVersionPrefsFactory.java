/*
 * Supplies a BibleVersionPrefs for the Context its provider returns. Each get() constructs a new
 * BibleVersionPrefs, and each of those opens the same named preferences file through that Context.
 */
package app.bible;

import javax.inject.Provider;

import android.content.Context;

public final class BibleVersionPrefsFactory implements Provider<BibleVersionPrefs> {
        private final Provider<Context> contextProvider;

        public BibleVersionPrefsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
        }

        public static BibleVersionPrefsFactory create(Provider<Context> contextProvider) {
        return new BibleVersionPrefsFactory(contextProvider);
        }

        public static BibleVersionPrefs newInstance(Context context) {
        return new BibleVersionPrefs(context);
        }

@Override
public BibleVersionPrefs get() {
        return newInstance(contextProvider.get());
        }
        }
