/*
 * Passes a PopupWindow dismissal on to the spinner popup's OnDismissListener, which is fixed at
 * construction; with a null listener, dismissal does nothing.
 */
package app.ui.progress;

import android.widget.PopupWindow;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

public final class SpinnerPopupDismissDelegate
  implements PopupWindow.OnDismissListener
{
  public final MaterialSpinner.SpinnerPopup.OnDismissListener listener;
  
  public SpinnerPopupDismissDelegate(MaterialSpinner.SpinnerPopup.OnDismissListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onDismiss()
  {
    MaterialSpinner.SpinnerPopup.OnDismissListener listener = this.listener;
    if (listener != null) {
      listener.onDismiss();
    }
  }
}
