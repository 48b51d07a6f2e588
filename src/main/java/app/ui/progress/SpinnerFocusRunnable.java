/*
 * Runs a posted focus change. On focus gain it first clicks the target. It then reports the change
 * to the wrapped listener and after that to the spinner's own focus listener.
 */
package app.ui.progress;

import android.view.View;
import android.widget.LinearLayout;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerFocusRunnable
  implements Runnable
{
  public final boolean focused;
  public final View.OnFocusChangeListener focusListener;
  public final MaterialSpinner spinner;
  public final View target;
  
  public SpinnerFocusRunnable(boolean focused, View target, View.OnFocusChangeListener focusListener, MaterialSpinner spinner)
  {
    this.focused = focused;
    this.target = target;
    this.focusListener = focusListener;
    this.spinner = spinner;
  }
  
  @Override
  public final void run()
  {
    boolean focused = this.focused;
    View target = this.target;
    View.OnFocusChangeListener focusListener = this.focusListener;
    LinearLayout spinner = this.spinner;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinner, "this$0");
    if (focused) {
      // Gaining focus triggers the same action as tapping the target; losing focus triggers no
      // click.
      target.performClick();
    }
    if (focusListener != null) {
      focusListener.onFocusChange(target, focused);
    }
    // The spinner's listener is read when this runs and receives the spinner as the view, not the
    // inner target.
    View.OnFocusChangeListener onFocusChangeListener = spinner.getOnFocusChangeListener();
    if (onFocusChangeListener != null) {
      onFocusChangeListener.onFocusChange(spinner, focused);
    }
  }
}
