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

import m.r.b.l_2;
import m.r.c.j_2;

/**
 * Shows one row per FontSize constant, in declaration order, and highlights selectedSize.
 */
public final class FontSizeAdapter
  extends RecyclerView.e
{
  public final FontSize[] fontSizes = FontSize.values();
  /**
   * Null until a row is clicked. While null, no row is highlighted.
   */
  public FontSize selectedSize;
  public l_2<? super FontSize, m.l_2> onSizeSelected;
  
  @Override
  public final int getItemCount()
  {
    return fontSizes.length;
  }
  
  @Override
  public final RecyclerView.a0 onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    j_2.e(paramViewGroup, "parent");
    // The layout root must be a TextView. The cast below fails otherwise.
    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_common_font_size, paramViewGroup, false);
    Objects.requireNonNull(view, "rootView");
    TextView textView = (TextView) view;
    // The single TextView serves as both the binding root and its subtitle.
    TitleSubtitleBinding binding = new TitleSubtitleBinding(textView, textView);
    j_2.d(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
    return new FontSizeViewHolder(binding);
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.a0 paramRecyclerView, int paramInt)
  {
    FontSizeViewHolder holder = (FontSizeViewHolder)paramRecyclerView;
    j_2.e(holder, "holder");
    FontSize fontSize = fontSizes[paramInt];
    boolean selected = selectedSize == fontSize;
    TextView label = holder.label;
    label.setTextSize(fontSize.getFontSize());
    // The selected row uses app_secondary and every other row uses text_secondary. Both colour and
    // size are set on every bind.
    label.setTextColor(h.i.d.a_2.b(holder.itemView.getContext(), selected ? R.color.app_secondary : R.color.text_secondary));
  }
  
  public final class FontSizeViewHolder
    extends RecyclerView.a0
  {
    public final TextView label;
    
    public FontSizeViewHolder(TitleSubtitleBinding paramTitleSubtitleBinding)
    {
      super(paramTitleSubtitleBinding.rootView);
      j_2.e(paramTitleSubtitleBinding, "binding");
      TextView textView = paramTitleSubtitleBinding.subtitle;
      j_2.d(textView, "binding.commonFontSizeATv");
      label = textView;
      // The listener is attached once per holder. Recycling does not add another.
      itemView.setOnClickListener(new FontSizeClickListener(FontSizeAdapter.this, this));
    }
  }
}
