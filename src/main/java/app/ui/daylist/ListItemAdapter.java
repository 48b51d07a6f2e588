package app.ui.daylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import m.l_2;
import m.r.b.q_2;
import m.r.c.j_2;

public abstract class ListItemAdapter<MODEL, HOLDER extends RecyclerView.a0>
        extends RecyclerView.e<HOLDER> {

    public final LayoutInflater inflater;
    /**
     * Read at click time. It may stay null, in which case row clicks are ignored.
     */
    public q_2<? super HOLDER, ? super View, ? super Integer, l_2> clickHandler;

    public List<MODEL> items;

    public ListItemAdapter(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        j_2.d(from, "from(context)");
        inflater = from;
        items = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setItems(List<MODEL> value) {
        j_2.e(value, "value");
        this.items = value;
        notifyDataSetChanged();
    }

    @Override
    public HOLDER onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        HOLDER vh = createItemViewHolder(parent, viewType);
        // Wired once per holder at creation rather than on each bind, since holders are reused.
        attachClickListener(vh, LayoutPositionSelector.INSTANCE);
        return vh;
    }

    public abstract HOLDER createItemViewHolder(ViewGroup parent, int viewType);

    public void attachClickListener(HOLDER viewHolder, m.r.b.l_2<? super HOLDER, Integer> clickPosition) {
        j_2.e(viewHolder, "viewHolder");
        j_2.e(clickPosition, "clickPosition");
        View itemView = viewHolder.itemView;
        j_2.d(itemView, "viewHolder.itemView");
        itemView.setOnClickListener(new ItemClickListener(this, viewHolder, itemView, clickPosition));
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return items.size();
    }

}
