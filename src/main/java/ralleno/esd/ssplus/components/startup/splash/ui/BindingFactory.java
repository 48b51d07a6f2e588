/*
 * Builds the splash screen's image-only binding from a fragment's view by locating the logo image
 * view inside that view's root.
 */
package ralleno.esd.ssplus.components.startup.splash.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.binding.ImageOnlyBinding;

import ralleno.esd.bag.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {

    @Override
    public Object invoke(Object arg) {
        Fragment fragment = (Fragment) arg;
        View root = fragment.requireView();
        int id = R.id.startup_splash_logo_iv;
        View view = root.findViewById(id);
        // A missing logo view fails here with the resource name of its id, not with a bare null.
        if (view == null) { throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id))); }
        ImageView imageView = (ImageView)view;
        // The root view is cast to FrameLayout, so the layout must have a FrameLayout root or this
        // throws ClassCastException.
        return new ImageOnlyBinding(((FrameLayout)root), imageView);
    }

    public BindingFactory() {
        super(1);
    }
}
