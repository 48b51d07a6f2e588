/*
 * Supplies a fragment's argument Bundle lazily, as a no-argument function that NavArgsLazy in
 * ReadingDayListFragment calls when its args are first needed. When the fragment has no arguments,
 * it fails fast with an IllegalStateException naming the fragment instead of returning null.
 */
package ralleno.esd.ssplus.components.readings.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public ArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
