/*
 * Item click handler for the dropdown popup. It selects the clicked position on the spinner, fires
 * the spinner's item click when the spinner has a listener, and then closes the popup.
 */
package app.ui.progress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

import androidx.appcompat.widget.ListPopupWindow;

public final class SpinnerDialogItemClickListener
  implements AdapterView.OnItemClickListener
{
  public final MaterialSpinner spinner;
  public final MaterialSpinner.DropdownPopup dialog;
  
  public SpinnerDialogItemClickListener(MaterialSpinner spinner, MaterialSpinner.DropdownPopup dialog)
  {
    this.spinner = spinner;
    this.dialog = dialog;
  }
  
  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    MaterialSpinner spinner = this.spinner;
    ListPopupWindow dialog = this.dialog;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinner, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$1");
    spinner.setSelection(paramInt);
    // performItemClick runs only when the spinner has a listener; the id comes from the spinner's
    // adapter, or is 0 when it has none.
    if (spinner.getOnItemClickListener() != null) {
      SpinnerAdapter adapter = spinner.getAdapter();
      spinner.performItemClick(paramView, paramInt, adapter == null ? 0L : adapter.getItemId(paramInt));
    }
    // The popup closes on every item click, whether or not a listener fired.
    dialog.dismiss();
  }
}
