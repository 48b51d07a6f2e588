package app.ui.daylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListItemAdapter<MODEL, HOLDER extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<HOLDER> {

    public final LayoutInflater inflater;
    /**
     * Read at click time. It may stay null, in which case row clicks are ignored.
     */
    public Function3<? super HOLDER, ? super View, ? super Integer, Unit> clickHandler;

    public List<MODEL> items;

    public ListItemAdapter(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        inflater = from;
        items = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setItems(List<MODEL> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        notifyDataSetChanged();
    }

    @Override
    public HOLDER onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HOLDER vh = createItemViewHolder(parent, viewType);
        // Wired once per holder at creation rather than on each bind, since holders are reused.
        attachClickListener(vh, LayoutPositionSelector.INSTANCE);
        return vh;
    }

    public abstract HOLDER createItemViewHolder(ViewGroup parent, int viewType);

    public void attachClickListener(HOLDER viewHolder, Function1<? super HOLDER, Integer> clickPosition) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(clickPosition, "clickPosition");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        itemView.setOnClickListener(new ItemClickListener(this, viewHolder, itemView, clickPosition));
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return items.size();
    }

}
