/*
 * On click, opens the spinner's popup and passes it the spinner's current selection.
 */
package app.ui.progress;

import android.view.View;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerClickListener
  implements View.OnClickListener
{
  public final MaterialSpinner spinner;
  
  public SpinnerClickListener(MaterialSpinner spinner)
  {
    this.spinner = spinner;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    MaterialSpinner spinner = this.spinner;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinner, "this$0");
    spinner.popup.show(spinner.getSelection());
  }
}
