package com.shared.util.helpers;

import android.os.Bundle;

/**
 * Small helpers the school screens' navigation arguments and observers call.
 */
public final class StringExtensions {

    private StringExtensions() {
    }

    /** Whether the arguments bundle holds key: the same check as app.util.StringExtensions.containsArgument. */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> cls, String key) {
        return app.util.StringExtensions.containsArgument(bundle, name, cls, key);
    }

    /** A new bundle holding one string value. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** A new builder starting with s. */
    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder(s);
    }
}
