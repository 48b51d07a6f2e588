/*
 * Click handler that forwards the click to the indicator's action-dot callback and does nothing
 * when that callback is unset.
 */
package app.ui.progress;

import android.view.View;

import ralleno.esd.ssplus.core.ui.widget.DotButtonIndicator;

public final class DotIndicatorClickListener
  implements View.OnClickListener
{
  public final DotButtonIndicator indicator;
  
  public DotIndicatorClickListener(DotButtonIndicator indicator)
  {
    this.indicator = indicator;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    DotButtonIndicator indicator = this.indicator;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indicator, "this$0");
    // The callback is read at click time, so one set after this listener is attached still takes
    // effect.
    kotlin.jvm.functions.Function0<kotlin.Unit> actionDotClickListener = indicator.getActionDotClickListener();
    if (actionDotClickListener != null) {
      actionDotClickListener.invoke();
    }
  }
}
