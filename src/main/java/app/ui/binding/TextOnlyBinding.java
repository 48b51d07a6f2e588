package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for a row in a LinearLayout root. Only its TextView is exposed as a field.
 */
public final class TextOnlyBinding implements h.e0.a_2 {
    public final TextView textView;

    public TextOnlyBinding(LinearLayout rootView, TextView textView, ImageView imageView) {
        this.textView = textView;
    }
}
