package ralleno.esd.ssplus.components.study.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import j.b.b.a.a_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's argument bundle. A fragment without arguments fails with
 * IllegalStateException naming the fragment.
 */
public final class StudyPlanDetailsFragment$ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(a_2.s(a_2.A("Fragment "), this.fragment, " has null arguments"));
    }

    public StudyPlanDetailsFragment$ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
