package ralleno.esd.ssplus.components.readings.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import m.r.b.a_2;
import m.r.c.k_2;

/**
 * Returns the fragment's argument bundle. It throws IllegalStateException naming the fragment when
 * no arguments were set, so every navigation here must supply them.
 */
public final class ArgsProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(j.b.b.a.a_2.s(j.b.b.a.a_2.A("Fragment "), fragment, " has null arguments"));
        }
        return arguments;
    }

    public ArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
