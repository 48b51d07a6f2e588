/*
 * Holds a settings panel's views: a FrameLayout root and a ConstraintLayout, title and subtitle
 * text, an AppCompatButton, a MaterialSpinner, a divider View and a SwitchCompat toggle. Two
 * root-like fields exist: getRoot returns the private FrameLayout, while rootLayout is the public
 * ConstraintLayout, and since neither class extends the other they are always different objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

import androidx.viewbinding.ViewBinding;

public final class ReminderSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Not what getRoot returns; attach the FrameLayout from getRoot to a parent, not this layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat toggle;

  public ReminderSettingsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull AppCompatButton actionButton, @NonNull MaterialSpinner spinner,
      @NonNull View divider, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.spinner = spinner;
    this.divider = divider;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
