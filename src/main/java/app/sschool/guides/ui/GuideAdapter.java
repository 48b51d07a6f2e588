/*
 * RecyclerView adapter that shows guides as rows, each with a cover image, a title line and a
 * month range with a year. guides starts as an empty list, and callers replace it as a whole and
 * must then notify the adapter. onCreateViewHolder inflates the row layout and binds its three
 * views by hand. onBindViewHolder fills them from the guide at the given position. Each view
 * holder attaches a GuideClickListener that passes the tapped guide to onItemClick.
 */
package app.sschool.guides.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.i18n.DateFormatting;
import app.ui.binding.LinearInfoBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.common.extensions.ViewExtensions;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.sschool.repo.entities.Guide;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuideAdapter extends RecyclerView.Adapter {
    /**
     * Formats the month and year parts of each guide's period text.
     */
    public final DateFormatting dateHelper;
    /**
     * Swapped as a whole and never changed in place here; getItemCount and binding read it
     * directly, so whoever replaces it must then call a notify method, as GuideListObserver does.
     */
    public List<Guide> guides;
    /**
     * Optional click callback; while it is null, taps on rows do nothing.
     */
    public Function1<? super Guide, Unit> onItemClick;

    public GuideAdapter(DateFormatting dateHelper) {
        Intrinsics.checkNotNullParameter(dateHelper, "dateHelper");
        this.dateHelper = dateHelper;
        this.guides = EmptyList.INSTANCE;
    }


    @Override
    public int getItemCount() {
        return this.guides.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sschool_guide, parent, false);
        // id of the view looked up last, reported when that view is missing
        int missingId = R.id.sschool_guide_iv;
        ImageView guideImage = (ImageView) view.findViewById(R.id.sschool_guide_iv);
        // Each lookup runs only if the previous view was found, and missingId is moved forward
        // before each lookup, so when the chain stops it names the view that was absent; for
        // example, if the period text is missing, missingId holds the period id when the exception
        // below is built.
        if (guideImage != null) {
            missingId = R.id.sschool_guide_period_tv;
            TextView periodText = (TextView) view.findViewById(R.id.sschool_guide_period_tv);
            if (periodText != null) {
                missingId = R.id.sschool_guide_title_tv;
                TextView titleText = (TextView) view.findViewById(R.id.sschool_guide_title_tv);
                if (titleText != null) {
                    // The row's root is cast to LinearLayout, so the layout's top-level view has
                    // to be one.
                    LinearInfoBinding binding = new LinearInfoBinding((LinearLayout) view, guideImage, periodText, titleText);
                    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
                    return new GuideViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder guideViewHolder = (GuideViewHolder) holder;
        Intrinsics.checkNotNullParameter(guideViewHolder, "holder");
        // Throws if position is outside guides, so the item count and the list must stay in step
        // through notify calls.
        Guide guide = this.guides.get(position);
        Intrinsics.checkNotNullParameter(guide, "guide");
        RequestManager glide = Glide.with(guideViewHolder.itemView);
        RequestBuilder<Drawable> requestBuilder = glide.load(guide.getCoverUrl());

        // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the view
        // and the 8 dp corners are then cut from the cropped result; reversing the order would
        // round a bitmap whose corners are later cropped away.
        RequestBuilder<Drawable> transformedRequest = requestBuilder.transform(new CenterCrop(), new RoundedCorners((int) ViewExtensions.dpToPx(8)));

        // A 300 ms cross-fade; with cross-fading enabled the placeholder fades out while the cover
        // fades in, instead of the cover being drawn over a placeholder that stays fully visible.
        DrawableCrossFadeFactory.Builder fadeFactoryBuilder = new DrawableCrossFadeFactory.Builder(300);
        fadeFactoryBuilder.setCrossFadeEnabled(true);
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.transition(fadeFactoryBuilder.build());
        // The book-cover placeholder shows until the cover URL loads; AUTOMATIC lets Glide choose
        // what to keep on disk for this source.
        transformedRequest.transition(transitionOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pl_book_cover).into(guideViewHolder.binding.icon);
        // The guide's title goes into subtitleText, and the period text goes into titleText.
        guideViewHolder.binding.subtitleText.setText(guide.getTitle());
        // Builds start month, a dash, end month, two spaces, then the year of the start date only,
        // so a guide that runs into the next year still shows just its starting year.
        guideViewHolder.binding.titleText.setText(dateHelper.formatMonth(guide.getStartDate()) + " - " + dateHelper.formatMonth(guide.getEndDate()) + "  " + dateHelper.formatYear(guide.getStartDate()));
    }

    /**
     * An inner class so that each holder can hand its enclosing adapter to the click listener,
     * which reads guides and onItemClick from it.
     */
    public final class GuideViewHolder extends RecyclerView.ViewHolder {
        public final LinearInfoBinding binding;

        public GuideViewHolder(LinearInfoBinding binding) {
            super(binding.container);
            Intrinsics.checkNotNullParameter(GuideAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The listener is set once per holder and not on every bind; it reads the position
            // when the click happens, so a recycled holder reports the guide it currently shows.
            itemView.setOnClickListener(new GuideClickListener(this, GuideAdapter.this));
        }
    }
}
