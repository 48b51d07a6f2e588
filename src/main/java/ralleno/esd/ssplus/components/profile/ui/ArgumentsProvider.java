/*
 * Supplies a fragment's arguments Bundle as a zero-argument Kotlin function so the navigation args
 * loader can read it lazily. It fails fast if the fragment has none.
 */
package ralleno.esd.ssplus.components.profile.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    @Override
    public Object invoke() {
        Bundle arguments = $this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A missing Bundle is an error and is never replaced by an empty one.
        throw new IllegalStateException("Fragment " + $this_navArgs + " has null arguments");
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }
}
