/*
 * Passes the bottom-sheet dialog's dismissal on to the popup's own OnDismissListener.
 */
package app.ui.progress;

import android.content.DialogInterface;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerDialogDismissListener
  implements DialogInterface.OnDismissListener
{
  public final MaterialSpinner.BottomSheetPopup spinner;
  
  public SpinnerDialogDismissListener(MaterialSpinner.BottomSheetPopup spinner)
  {
    this.spinner = spinner;
  }
  
  @Override
  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    MaterialSpinner.BottomSheetPopup popup = this.spinner;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
    // The listener is read on each dismissal, so one set after construction is used; a null
    // listener makes dismissal do nothing.
    MaterialSpinner.SpinnerPopup.OnDismissListener listener = popup.onDismissListener;
    if (listener != null) {
      listener.onDismiss();
    }
  }
}
