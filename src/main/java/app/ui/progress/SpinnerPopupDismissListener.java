/*
 * Passes a dialog popup's dismissal on to that popup's OnDismissListener. The field is read at
 * dismissal time, so it can be set or replaced after this listener is attached. When it is null,
 * nothing happens.
 */
package app.ui.progress;

import android.content.DialogInterface;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerPopupDismissListener
  implements DialogInterface.OnDismissListener
{
  public final MaterialSpinner.DialogPopup spinner;
  
  public SpinnerPopupDismissListener(MaterialSpinner.DialogPopup spinner)
  {
    this.spinner = spinner;
  }
  
  @Override
  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    MaterialSpinner.DialogPopup popup = this.spinner;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
    MaterialSpinner.SpinnerPopup.OnDismissListener listener = popup.onDismissListener;
    if (listener != null) {
      listener.onDismiss();
    }
  }
}
