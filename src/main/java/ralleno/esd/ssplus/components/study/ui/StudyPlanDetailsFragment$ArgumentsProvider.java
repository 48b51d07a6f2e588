/*
 * Supplies the fragment's argument Bundle on demand as a zero-argument function, and fails instead
 * of returning null. The details fragment hands it to its lazy navigation-arguments holder.
 */
package ralleno.esd.ssplus.components.study.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudyPlanDetailsFragment$ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Reached only when the fragment was created without an arguments Bundle.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public StudyPlanDetailsFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
