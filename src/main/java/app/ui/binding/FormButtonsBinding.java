/*
 * Keeps a LinearLayout root with two text views, an AppCompatButton and a footer TextView. The
 * constructor fills the public final fields from its arguments, and getRoot returns the same
 * LinearLayout that is exposed directly as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class FormButtonsBinding implements ViewBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The root arrives as rootView but is stored in rootLayout; firstText and secondText share a
   * type, so their order must match the caller's.
   */
  public FormButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull View spacer, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatButton actionButton, @NonNull TextView footerText) {
    this.rootLayout = rootView;
    this.footerText = footerText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
