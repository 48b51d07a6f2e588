package app.ui.progress;

import android.view.View;

/**
 * Forwards every click to the wrapped action. The clicked View is ignored.
 */
public final class ActionClickListener
  implements View.OnClickListener
{
  public final m.r.b.a_2 clickListener;
  
  public ActionClickListener(m.r.b.a_2 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    m.r.b.a_2 clickListener = this.clickListener;
    m.r.c.j_2.e(clickListener, "$clickListener");
    clickListener.invoke();
  }
}
