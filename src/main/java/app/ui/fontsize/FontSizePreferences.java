package app.ui.fontsize;

import ralleno.esd.ssplus.core.textsettings.FontSize;

import java.util.ArrayList;

import m.l_2;
import m.r.b.a_2;
import m.r.c.f;
import m.r.c.j_2;

/**
 * Reads the chosen font size and keeps a list of subscribers.
 */
public final class FontSizePreferences {
    public static final FontSizePreferencesCompanion Companion = new FontSizePreferencesCompanion(null);

    public static volatile FontSizePreferences instance;

    /**
     * Only one instance normally exists, created by FontSizePreferencesProvider.
     */
    public final j.a.a.a_2 prefs;
    /**
     * Duplicates are allowed. removeSubscriber removes only the first matching entry.
     */
    public final ArrayList<a_2<l_2>> subscribers;

    /**
     * The marker argument is not used.
     */
    public FontSizePreferences(j.a.a.a_2 prefs2, f marker) {
        prefs = prefs2;
        subscribers = new ArrayList<>();
    }

    public final FontSize getFontSize() {
        // MEDIUM's size is passed as the fallback value.
        float fontSize = ((Number) prefs.a("font_size_key", FontSize.MEDIUM.getFontSize())).floatValue();
        // Exact float equality: the stored value must match one enum size exactly.
        if (fontSize == FontSize.EXTRA_SMALL.getFontSize()) { return FontSize.EXTRA_SMALL; }
        if (fontSize == FontSize.SMALL.getFontSize()) { return FontSize.SMALL; }
        if (fontSize == FontSize.MEDIUM.getFontSize()) { return FontSize.MEDIUM; }
        if (fontSize == FontSize.LARGE.getFontSize()) { return FontSize.LARGE; }
        if (fontSize == FontSize.EXTRA_LARGE.getFontSize()) { return FontSize.EXTRA_LARGE; }

        FontSize[] sizes = FontSize.values();
        ArrayList<Float> list = new ArrayList<>(5);
        // Reads exactly five constants, so values() must hold at least five.
        for (int i = 0; i < 5; ++i) { list.add(Float.valueOf(sizes[i].getFontSize())); }

        String msg = j_2.j("Unexpected font size. Should be one of these: ", list);

        // Any stored size outside the five throws, and the message lists the allowed values.
        throw new RuntimeException(msg);
    }

    public final boolean addSubscriber(a_2<l_2> subscriber) {
        j_2.e(subscriber, "subscriber");
        return subscribers.add(subscriber);
    }

    public final boolean removeSubscriber(a_2<l_2> subscriber) {
        j_2.e(subscriber, "subscriber");
        return subscribers.remove(subscriber);
    }

    /**
     * Its single instance serves as the lock for lazy creation in the provider.
     */
    public static final class FontSizePreferencesCompanion {

        public FontSizePreferencesCompanion(f marker) { }
    }
}
