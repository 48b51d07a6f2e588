/*
 * Renders periodicals as rows with a cover image and a title, and reports taps. Owners replace
 * items and then call notifyDataSetChanged. onCreateViewHolder inflates the row layout and finds
 * its two views. onBindViewHolder sets the title and loads the cover with Glide. Each ViewHolder's
 * click handler looks up the tapped periodical by the row's current adapter position and passes it
 * to itemClickListener.
 */
package app.periodicals.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTextRowBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodicalsAdapter extends RecyclerView.Adapter {
    /**
     * Optional: while it is null, taps do nothing. It is read at tap time, so it can be set or
     * swapped after rows already exist.
     */
    public Function1<? super Periodical, Unit> itemClickListener;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. The list observers replace
     * this list rather than change it in place.
     */
    public List<Periodical> items = (List) EmptyList.INSTANCE;

    /**
     * Holds one row's binding and installs that row's click handler once, when the holder is
     * created.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final IconTextRowBinding binding;

        public ViewHolder(IconTextRowBinding iconTextRowBinding) {
            super(iconTextRowBinding.rootLayout);
            Intrinsics.checkNotNullParameter(iconTextRowBinding, "binding");
            this.binding = iconTextRowBinding;
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // A tap on the row hands its periodical to the click listener
            final Function0<Unit> clickAction = new Function0<Unit>() {
                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    PeriodicalsAdapter periodicalsAdapter = PeriodicalsAdapter.this;
                    Function1<? super Periodical, Unit> function1 = periodicalsAdapter.itemClickListener;
                    int position = ViewHolder.this.getAdapterPosition();
                    // A tap is ignored when no listener is set, or when the row has no adapter
                    // position, as happens while the row is being removed or before the layout
                    // catches up after notifyDataSetChanged.
                    if (function1 != null && position != RecyclerView.NO_POSITION) {
                        function1.invoke(periodicalsAdapter.items.get(position));
                    }
                    return Unit.INSTANCE;
                }
            };
            // Each holder gets one click handler, which is reused across rebinds, so
            // onBindViewHolder never attaches listeners.
            view.setOnClickListener(v -> clickAction.invoke());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item check throws on a null entry before any view is touched.
        Periodical periodical = this.items.get(i);
        Intrinsics.checkNotNullParameter(periodical, "item");
        viewHolder.binding.label.setText(periodical.getTitle());
        RequestBuilder<Drawable> request = Glide.with(viewHolder.itemView.getContext()).load(periodical.getCoverUrl())
                .placeholder(R.drawable.pl_periodicals_cover);
        // A 300 ms cross-fade. With cross-fade enabled, the placeholder fades out while the cover
        // fades in, instead of the cover simply drawing over it.
        DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        transition.transition(crossFade);
        // DiskCacheStrategy.ALL caches both the downloaded source and the transformed result, and
        // centerCrop fills the icon by cropping any overflow. Loading into a recycled row's icon
        // replaces that view's earlier request, so the row does not keep a stale cover.
        request.transition(transition).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(viewHolder.binding.icon);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_periodical, viewGroup, false);
        // missingId records which lookup is in progress, so the exception names the first view
        // that could not be found. The cover is looked up first, then the title.
        int missingId = R.id.periodicals_cover_iv;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.periodicals_cover_iv);
        if (imageView != null) {
            missingId = R.id.periodicals_title_tv;
            TextView textView = (TextView) inflate.findViewById(R.id.periodicals_title_tv);
            if (textView != null) {
                IconTextRowBinding iconTextRowBinding = new IconTextRowBinding((LinearLayout) inflate, imageView, textView);
                Intrinsics.checkNotNullExpressionValue(iconTextRowBinding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                return new ViewHolder(iconTextRowBinding);
            }
        }
        // For example, a row layout that lacks periodicals_title_tv passes the cover check and
        // leaves missingId at the title id, so the message names the title resource.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
