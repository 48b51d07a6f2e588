/*
 * RecyclerView adapter with one row per FontSize value, in enum order. Each row draws its label at
 * that size and colors it app_secondary when the row matches selectedSize, or text_secondary
 * otherwise. Row clicks go to FontSizeClickListener, which updates selectedSize, rebinds the rows
 * and reports the size through onSizeSelected.
 */
package app.ui.fontsize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleSubtitleBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.textsettings.FontSize;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FontSizeAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * Adapter positions index directly into this array.
   */
  public final FontSize[] fontSizes = FontSize.values();
  /**
   * While this is null, no row is highlighted.
   */
  public FontSize selectedSize;
  public Function1<? super FontSize, kotlin.Unit> onSizeSelected;
  
  @Override
  public final int getItemCount()
  {
    return fontSizes.length;
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    Intrinsics.checkNotNullParameter(paramViewGroup, "parent");
    // attachToRoot is false so RecyclerView can add the row itself; the cast below requires the
    // layout's root to be a TextView.
    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_common_font_size, paramViewGroup, false);
    Objects.requireNonNull(view, "rootView");
    TextView textView = (TextView) view;
    // The same TextView serves as both the binding's root and its subtitle.
    TitleSubtitleBinding binding = new TitleSubtitleBinding(textView, textView);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
    return new FontSizeViewHolder(binding);
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramRecyclerView, int paramInt)
  {
    FontSizeViewHolder holder = (FontSizeViewHolder)paramRecyclerView;
    Intrinsics.checkNotNullParameter(holder, "holder");
    FontSize fontSize = fontSizes[paramInt];
    boolean selected = selectedSize == fontSize;
    TextView label = holder.label;
    // setTextSize(float) reads the value as scaled pixels, so each row previews its size at the
    // user's text scale.
    label.setTextSize(fontSize.getFontSize());
    label.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.app_secondary : R.color.text_secondary));
  }
  
  public final class FontSizeViewHolder
    extends RecyclerView.ViewHolder
  {
    public final TextView label;
    
    public FontSizeViewHolder(TitleSubtitleBinding paramTitleSubtitleBinding)
    {
      super(paramTitleSubtitleBinding.getRoot());
      Intrinsics.checkNotNullParameter(paramTitleSubtitleBinding, "binding");
      TextView textView = paramTitleSubtitleBinding.subtitle;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.commonFontSizeATv");
      label = textView;
      // The listener reads the holder's adapter position when clicked, so it stays correct after
      // the holder is recycled for another row.
      itemView.setOnClickListener(new FontSizeClickListener(FontSizeAdapter.this, this));
    }
  }
}
