package app.ui.view;

import android.view.View;

/**
 * Visibility helpers of the study screens: hide (GONE), show (VISIBLE), and showIf for a flag.
 */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** VISIBLE when the flag holds, GONE otherwise. */
    public static void showIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
