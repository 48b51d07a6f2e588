/*
 * Supplies a fragment's arguments Bundle to a lazy navigation-args holder and throws
 * IllegalStateException when the fragment has no arguments.
 */
package ralleno.esd.ssplus.components.sschool.ui.days;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    /**
     * The fragment is read on each invoke, so its arguments must be set before the first call.
     */
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(final Fragment fragment) {
        // The arity of 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
