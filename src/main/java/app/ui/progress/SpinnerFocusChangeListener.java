/*
 * Focus listener that does not act inside the focus callback; it posts a SpinnerFocusRunnable with
 * the view, the new focus state and the wrapped listener to the view's handler.
 */
package app.ui.progress;

import android.os.Handler;
import android.view.View;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerFocusChangeListener
  implements View.OnFocusChangeListener
{
  public final View.OnFocusChangeListener listener;
  public final MaterialSpinner spinner;
  
  public SpinnerFocusChangeListener(View.OnFocusChangeListener listener, MaterialSpinner spinner)
  {
    this.listener = listener;
    this.spinner = spinner;
  }
  
  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinner, "this$0");
    // Dispatch later through the view's message queue
    Handler handler = paramView.getHandler();
    // A view that is not attached to a window has no handler, so the focus change is dropped, and
    // the wrapped listener is not called either.
    if (handler != null) {
      handler.post(new SpinnerFocusRunnable(paramBoolean, paramView, listener, spinner));
    }
  }
}
