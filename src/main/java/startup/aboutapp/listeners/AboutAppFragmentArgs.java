/*
 * Holds the single optional navigation argument of the about-app screen, a flag that defaults to
 * true both in the no-argument constructor and when a bundle lacks the key.
 */
package startup.aboutapp.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AboutAppFragmentArgs implements NavArgs {
    public final boolean fromMainGraph;

    public AboutAppFragmentArgs() {
        this(true);
    }

    public static final AboutAppFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AboutAppFragmentArgs.class.getClassLoader());
        boolean fromMainGraph = true;
        // A missing "fromMainGraph" key gives true instead of getBoolean's own default of false,
        // so it matches the no-argument constructor.
        if (bundle.containsKey("fromMainGraph")) {
            fromMainGraph = bundle.getBoolean("fromMainGraph");
        }

        return new AboutAppFragmentArgs(fromMainGraph);
    }

    public AboutAppFragmentArgs(boolean fromMainGraph) {
        this.fromMainGraph = fromMainGraph;
    }

    @Override
    public String toString() {
        return "AboutAppFragmentArgs(fromMainGraph=" + this.fromMainGraph + ')';
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, consistent with equals comparing only this field.
        int value = this.fromMainGraph ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AboutAppFragmentArgs)) {
            return false;
        } else {
            AboutAppFragmentArgs args = (AboutAppFragmentArgs) other;
            return this.fromMainGraph == args.fromMainGraph;
        }
    }
}
