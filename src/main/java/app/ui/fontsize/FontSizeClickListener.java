/*
 * Handles a click on a font size row. It stores the size at the holder's current position as
 * selectedSize and redraws every row so the highlight moves. It then passes the size to
 * onSizeSelected when one is set.
 */
package app.ui.fontsize;

import android.view.View;

import ralleno.esd.ssplus.core.textsettings.FontSize;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FontSizeClickListener
  implements View.OnClickListener
{
  public final FontSizeAdapter adapter;
  public final FontSizeAdapter.FontSizeViewHolder viewHolder;
  
  public FontSizeClickListener(FontSizeAdapter adapter, FontSizeAdapter.FontSizeViewHolder viewHolder)
  {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    FontSizeAdapter adapter = this.adapter;
    FontSizeAdapter.FontSizeViewHolder viewHolder = this.viewHolder;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(viewHolder, "this$1");
    int position = viewHolder.getAdapterPosition();
    // getAdapterPosition returns -1 (NO_POSITION) while the holder has no valid position, and such
    // clicks are ignored.
    if (position < 0) {
      return;
    }
    FontSize size = adapter.selectedSize = adapter.fontSizes[position];
    // The whole list is refreshed because both the old and the new selected rows change color.
    adapter.notifyDataSetChanged();
    Function1 onSizeSelected = adapter.onSizeSelected;
    if (onSizeSelected != null) {
      onSizeSelected.invoke(size);
    }
  }
}
