/*
 * Turns a no-argument function into a click listener that calls it on every click, whatever view
 * was clicked.
 */
package app.ui.progress;

import android.view.View;

public final class ActionClickListener
  implements View.OnClickListener
{
  public final kotlin.jvm.functions.Function0 clickListener;
  
  public ActionClickListener(kotlin.jvm.functions.Function0 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    kotlin.jvm.functions.Function0 clickListener = this.clickListener;
    // Throws on click if the function was null when the listener was built.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
    clickListener.invoke();
  }
}
