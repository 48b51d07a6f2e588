/*
 * Shows highlighting colors as RecyclerView rows, each made of a fill image and a tick image. The
 * data list decides which rows exist, and selectedColorList decides which rows show the tick;
 * replacing either list redraws every row. Each view holder takes its views from the inflated
 * layout and binds a color by tinting the fill image. When a row is tapped, the holder hands that
 * row's color to the optional listener.
 */
package d.a.a.a.h.v0.sschool;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DualImageBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightingColorAdapter extends RecyclerView.Adapter<HighlightingColorAdapter.ColorViewHolder> {
    /**
     * Called with the tapped row's color; it may stay null, and then taps do nothing.
     */
    private Function1<? super HighlightingColor, Unit> listener;
    /**
     * Rows are matched against this list with List.contains, so HighlightingColor equality decides
     * which rows are ticked; an empty list means no ticks.
     */
    private List<? extends HighlightingColor> selectedColorList = EmptyList.INSTANCE;

    private List<? extends HighlightingColor> data;

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sschool_selection_color, parent, false);
        // missingViewId always holds the id of the view being looked up, so the exception below
        // names the first view absent from the layout.
        int missingViewId = R.id.sschool_selection_color_fill_iv;
        ImageView fillImageView = view.findViewById(R.id.sschool_selection_color_fill_iv);
        if (fillImageView != null) {
            missingViewId = R.id.sschool_selection_color_tick_iv;
            ImageView tickImageView = view.findViewById(R.id.sschool_selection_color_tick_iv);
            if (tickImageView != null) {
                DualImageBinding binding = new DualImageBinding((FrameLayout) view, fillImageView, tickImageView);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                return new ColorViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Example: data [A, B, C] with selectedColorList [B] binds row 1 with isSelected true and
        // rows 0 and 2 with false.
        holder.bind(data.get(position), selectedColorList.contains(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public final List<HighlightingColor> getData() {
        return (List<HighlightingColor>) data;
    }

    public final void setData(List<? extends HighlightingColor> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        data = value;
        // The whole list is swapped, so every row is refreshed rather than only the rows that
        // changed.
        notifyDataSetChanged();
    }

    public final List<HighlightingColor> getSelectedColorList() {
        return (List<HighlightingColor>) selectedColorList;
    }

    public final void setSelectedColorList(List<? extends HighlightingColor> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        selectedColorList = value;
        notifyDataSetChanged();
    }

    public final Function1<HighlightingColor, Unit> getListener() {
        return (Function1<HighlightingColor, Unit>) listener;
    }

    public final void setListener(Function1<? super HighlightingColor, Unit> listener) {
        this.listener = listener;
    }

    public HighlightingColorAdapter() {
        data = EmptyList.INSTANCE;
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Backgound color.
         */
        private final ImageView bgColor;
        private final ImageView tick;

        public ColorViewHolder(DualImageBinding binding) {
            super(binding.container);
            Intrinsics.checkNotNullParameter(HighlightingColorAdapter.this, "this$0");

            Intrinsics.checkNotNullParameter(binding, "binding");
            ImageView imageView = binding.imageA;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.sschoolSelectionColorFillIv");
            bgColor = imageView;
            ImageView imageView2 = binding.imageB;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.sschoolSelectionColorTickIv");
            tick = imageView2;

            itemView.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(ColorViewHolder.this, "this$0");
                Intrinsics.checkNotNullParameter(HighlightingColorAdapter.this, "this$1");
                // -1 is RecyclerView's NO_POSITION, which the holder reports while its position is
                // pending or the row is being removed; reading data at that index would throw.
                if (getAdapterPosition() != -1) {
                    Function1<HighlightingColor, Unit> listener = getListener();

                    if (listener != null) {
                        // The data list is read at tap time, so a setData call made after binding
                        // is taken into account.
                        listener.invoke(getData().get(getAdapterPosition()));
                    }
                }
            });
        }


        public final ImageView getBgColor() {
            return bgColor;
        }


        public final ImageView getTick() {
            return tick;
        }

        public final void bind(HighlightingColor color, boolean isSelected) {
            Intrinsics.checkNotNullParameter(color, "color");
            // NOT_SELECTED is shown as a row with no fill; the tick still follows isSelected.
            if (color == HighlightingColor.NOT_SELECTED) {
                bgColor.setVisibility(View.GONE);
            } else {
                bgColor.setVisibility(View.VISIBLE);
                // Color.parseColor throws IllegalArgumentException when getRgb returns text it
                // cannot parse, so each color's rgb string must be a valid color string.
                getBgColor().setColorFilter(Color.parseColor(color.getRgb()));
            }
            // Visibility is set in both directions because a recycled holder keeps the previous
            // row's visibility.
            tick.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

    }
}
