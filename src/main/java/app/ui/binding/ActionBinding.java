/*
 * Holds typed references to the views of one screen layout so that callers reach them without
 * lookups. The constructor stores the views it is given in public fields, and getRoot() returns
 * the top ConstraintLayout.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActionBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Filled from the constructor's fab argument.
     */
    @NonNull
    public final ExtendedFloatingActionButton extendedFab;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The two TextView arguments are positional, so swapping titleText and subtitleText compiles
     * but binds each field to the wrong view.
     */
    public ActionBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
                         @NonNull ImageView iconView, @NonNull TextView titleText,
                         @NonNull TextView subtitleText, @NonNull RecyclerView itemList,
                         @NonNull ExtendedFloatingActionButton fab) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.extendedFab = fab;
    }

    /**
     * Returns the same object as the public rootLayout field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
