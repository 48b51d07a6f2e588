/*
 * Function handed to InteractiveModeDialog's view-binding delegate. It takes the fragment, looks
 * up five child views by id in a fixed order, and wraps them with the root view in a
 * ButtonTextsBinding. The generic invoke casts its argument and forwards it to the typed invoke.
 */
package sschool.interactivemode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ButtonTextsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the dialog's binding from the fragment's view, failing if a required view is missing.
 */
public final class InteractiveModeDialogBinder extends Lambda implements Function1 {
  public final ViewBinding invoke(Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    // requireView throws IllegalStateException when the fragment has no view yet, so this must run
    // after onCreateView.
    View view = fragment.requireView();
    // i is updated before each lookup, so when a lookup returns null it holds that view's id. For
    // example, a missing title view reports the title id even if the button is also missing.
    int i = ralleno.esd.bag.R.id.sschool_interactive_mode_large_icon_iv;
    ImageView sschoolInteractiveModeLargeIconIv = view.findViewById(ralleno.esd.bag.R.id.sschool_interactive_mode_large_icon_iv);
    if (sschoolInteractiveModeLargeIconIv != null) {
      i = ralleno.esd.bag.R.id.sschool_interactive_mode_message_tv;
      TextView sschoolInteractiveModeMessageTv = view.findViewById(ralleno.esd.bag.R.id.sschool_interactive_mode_message_tv);
      if (sschoolInteractiveModeMessageTv != null) {
        i = ralleno.esd.bag.R.id.sschool_interactive_mode_nav_line_v;
        View sschoolInteractiveModeNavLineV = view.findViewById(ralleno.esd.bag.R.id.sschool_interactive_mode_nav_line_v);
        if (sschoolInteractiveModeNavLineV != null) {
          i = ralleno.esd.bag.R.id.sschool_interactive_mode_title_tv;
          TextView sschoolInteractiveModeTitleTv = view.findViewById(ralleno.esd.bag.R.id.sschool_interactive_mode_title_tv);
          if (sschoolInteractiveModeTitleTv != null) {
            i = ralleno.esd.bag.R.id.sschool_interactive_mode_turn_on_btn;
            Button sschoolInteractiveModeTurnOnBtn = view.findViewById(ralleno.esd.bag.R.id.sschool_interactive_mode_turn_on_btn);
            if (sschoolInteractiveModeTurnOnBtn != null) {
              // The root view is cast to ConstraintLayout, so the layout's root must be a
              // ConstraintLayout.
              return new ButtonTextsBinding(
                  (ConstraintLayout) view,
                  sschoolInteractiveModeLargeIconIv,
                  sschoolInteractiveModeMessageTv,
                  sschoolInteractiveModeNavLineV,
                  sschoolInteractiveModeTitleTv,
                  sschoolInteractiveModeTurnOnBtn);
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  public InteractiveModeDialogBinder() {
    // Arity 1 for Kotlin's Lambda, matching Function1.
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    // An argument that is not a Fragment fails here with ClassCastException.
    return invoke((Fragment) o);
  }
}
