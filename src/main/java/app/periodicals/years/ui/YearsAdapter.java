/*
 * RecyclerView adapter that shows a list of years, one text row per year, and reports clicks
 * through an optional callback. Callers such as AdapterListObserver replace the items list as a
 * whole. Each holder looks up the clicked year from the current list at click time.
 */
package app.periodicals.years.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleSubtitleAltBinding;

import ralleno.esd.bag.R;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class YearsAdapter extends RecyclerView.Adapter<YearsAdapter.YearViewHolder>
{
    /**
     * This callback is optional, and when it is null clicks are ignored. It receives the year
     * value, not the row position.
     */
    public Function1<? super Integer, Unit> onItemClick;
    public List<Integer> items;
    
    public YearsAdapter() {
        // The list starts as Kotlin's shared empty list, so getItemCount returns 0 before the
        // first update instead of failing.
        this.items = (List)EmptyList.INSTANCE;
    }
    
    @Override
    public YearViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, because RecyclerView attaches the row later.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_periodicals_year, parent, false);
        Objects.requireNonNull(view, "rootView");
        final TextView yearView = (TextView)view;
        // The same TextView is passed for both binding arguments, so the row's root view is the
        // only view it holds.
        final TitleSubtitleAltBinding inflate = new TitleSubtitleAltBinding(yearView, yearView);
        return new YearViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(final YearViewHolder yearViewHolder, final int n) {
        // For example, year 1998 at position 0 is shown as "1998". intValue unboxes the element,
        // so a null element would throw here.
        yearViewHolder.binding.subtitle.setText(String.valueOf(this.items.get(n).intValue()));
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    public final class YearViewHolder extends RecyclerView.ViewHolder
    {
        public final TitleSubtitleAltBinding binding;
        
        public YearViewHolder(final TitleSubtitleAltBinding binding) {
            super(binding.title);
            this.binding = binding;
            final View itemView = this.itemView;
            // Passes the clicked year to onItemClick, if one is set
            final Function0<Unit> clickAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    final Function1<? super Integer, Unit> itemClick = YearsAdapter.this.onItemClick;
                    // getAdapterPosition returns NO_POSITION while a removal or update is waiting
                    // for layout, and such clicks are dropped instead of indexing at -1. Reading
                    // the position at click time keeps the reported year right after items shift.
                    final int position = YearViewHolder.this.getAdapterPosition();
                    if (itemClick != null && position != RecyclerView.NO_POSITION) {
                        itemClick.invoke(YearsAdapter.this.items.get(position));
                    }
                    return Unit.INSTANCE;
                }
            };
            itemView.setOnClickListener(v -> clickAction.invoke());
        }
    }
}
