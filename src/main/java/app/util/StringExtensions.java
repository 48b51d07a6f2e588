package app.util;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Argument checks of the generated navigation args classes.
 */
public final class StringExtensions {

    /** Sets the args class's class loader on the bundle (for Parcelable values), then checks the key. */
    public static boolean containsArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
