package app.bible;

import android.content.Context;

/**
 * Each get() returns a new BibleVersionPrefs for the given Context. All instances read and write
 * the same preferences file and key.
 */
public final class BibleVersionPrefsFactory implements l.a.a_2 {
        private final l.a.a_2<Context> contextProvider;

        public BibleVersionPrefsFactory(l.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
        }

        public static BibleVersionPrefsFactory create(l.a.a_2<Context> contextProvider) {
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
