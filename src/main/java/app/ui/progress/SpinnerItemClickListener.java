/*
 * Item click handler for the bottom-sheet list. It selects the clicked position on the spinner,
 * forwards the click to the spinner when the list view has an item click listener, and then
 * dismisses the bottom sheet.
 */
package app.ui.progress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SpinnerItemClickListener
  implements AdapterView.OnItemClickListener
{
  public final MaterialSpinner spinner;
  public final ListView listView;
  public final BottomSheetDialog dialog;
  
  public SpinnerItemClickListener(MaterialSpinner spinner, ListView listView, BottomSheetDialog dialog)
  {
    this.spinner = spinner;
    this.listView = listView;
    this.dialog = dialog;
  }
  
  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    MaterialSpinner spinner = this.spinner;
    ListView listView = this.listView;
    AppCompatDialog dialog = this.dialog;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinner, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listView, "$this_apply");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_apply$1");
    spinner.setSelection(paramInt);
    // The check is on the list view's listener, not the spinner's; the id comes from the list's
    // adapter, or is 0 without one.
    if (listView.getOnItemClickListener() != null) {
      ListAdapter adapter = listView.getAdapter();
      spinner.performItemClick(paramView, paramInt, adapter == null ? 0L : adapter.getItemId(paramInt));
    }
    // The sheet is dismissed on every item click, whether or not the click was forwarded.
    dialog.dismiss();
  }
}
