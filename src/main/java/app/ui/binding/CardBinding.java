/*
 * Holds typed references to a card layout's views. The constructor stores each one, and getRoot()
 * is the only outside access to the private root ConstraintLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * The three TextView arguments are positional (title, subtitle, detail), so swapping any two
     * compiles but binds the wrong views.
     */
    public CardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull TextView subtitleText, @NonNull TextView detailText) {
        this.rootView = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
