/*
 * Holds the four views of one font-size dialog so callers reach them without lookups. The
 * constructor stores them as given, and getRoot hands back the ConstraintLayout that is the
 * dialog's top view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Font-size dialog (dialog_common_text_settings): root, tip divider, size list and title, in that
 * constructor order.
 */
public final class DialogCommonTextSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  public DialogCommonTextSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.divider = divider;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored rootView itself, the same object passed to the constructor, as the
    // ViewBinding contract asks.
    return rootView;
  }
}
