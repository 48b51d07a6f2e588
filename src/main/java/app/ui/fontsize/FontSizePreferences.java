package app.ui.fontsize;

import ralleno.esd.ssplus.core.textsettings.FontSize;

import java.util.ArrayList;

import com.andreacioccarelli.cryptoprefs.CryptoPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the chosen font size and keeps a list of subscribers.
 */
public final class FontSizePreferences {
    public static final FontSizePreferencesCompanion Companion = new FontSizePreferencesCompanion(null);

    public static volatile FontSizePreferences instance;

    /**
     * Only one instance normally exists, created by FontSizePreferencesProvider.
     */
    public final CryptoPrefs prefs;
    /**
     * Duplicates are allowed. removeSubscriber removes only the first matching entry.
     */
    public final ArrayList<Function0<Unit>> subscribers;

    /**
     * The marker argument is not used.
     */
    public FontSizePreferences(CryptoPrefs prefs2, DefaultConstructorMarker marker) {
        prefs = prefs2;
        subscribers = new ArrayList<>();
    }

    public final FontSize getFontSize() {
        // MEDIUM's size is passed as the fallback value.
        float fontSize = ((Number) prefs.get("font_size_key", FontSize.MEDIUM.getFontSize())).floatValue();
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

        String msg = Intrinsics.stringPlus("Unexpected font size. Should be one of these: ", list);

        // Any stored size outside the five throws, and the message lists the allowed values.
        throw new RuntimeException(msg);
    }

    public final boolean addSubscriber(Function0<Unit> subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        return subscribers.add(subscriber);
    }

    public final boolean removeSubscriber(Function0<Unit> subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        return subscribers.remove(subscriber);
    }

    /**
     * Its single instance serves as the lock for lazy creation in the provider.
     */
    public static final class FontSizePreferencesCompanion {

        public FontSizePreferencesCompanion(DefaultConstructorMarker marker) { }
    }
}
