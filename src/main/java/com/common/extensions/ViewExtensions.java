package com.common.extensions;

import android.content.res.Resources;
import android.view.View;

/**
 * Small view helpers the school screens call.
 */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    /** dp converted to pixels with the system display density. */
    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Makes the view visible. */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
