/*
 * Holds a LinearLayout root and a TextView as final fields; the constructor also takes an
 * ImageView as its third argument, and getRoot() returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextOnlyBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final TextView textView;

    public TextOnlyBinding(LinearLayout rootView, TextView textView, ImageView imageView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
