/*
 * Holds a FrameLayout root and the single label TextView inside it, both fixed at construction;
 * getRoot returns the frame.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout rootLayout;

  public FrameTextBinding(@NonNull FrameLayout rootLayout, @NonNull TextView label) {
    this.rootLayout = rootLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
