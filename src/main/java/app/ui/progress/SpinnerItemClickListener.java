package app.ui.progress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner;

import h.b.c.q_2;

/**
 * Handles a pick in the dialog list: selects the item, reports it, then closes the dialog.
 */
public final class SpinnerItemClickListener
  implements AdapterView.OnItemClickListener
{
  public final MaterialSpinner spinner;
  public final ListView listView;
  public final j.g.a.f.i.d_2 dialog;
  
  public SpinnerItemClickListener(MaterialSpinner spinner, ListView listView, j.g.a.f.i.d_2 dialog)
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
    q_2 dialog = this.dialog;
    m.r.c.j_2.e(spinner, "this$0");
    m.r.c.j_2.e(listView, "$this_apply");
    m.r.c.j_2.e(dialog, "$this_apply$1");
    // Selection is set first, so item-click listeners already see the new position.
    spinner.setSelection(paramInt);
    if (listView.getOnItemClickListener() != null) {
      ListAdapter adapter = listView.getAdapter();
      // Without an adapter, the item id reported is 0.
      spinner.performItemClick(paramView, paramInt, adapter == null ? 0L : adapter.getItemId(paramInt));
    }
    // Runs even when no click listener is present.
    dialog.dismiss();
  }
}
