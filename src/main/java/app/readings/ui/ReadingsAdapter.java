/*
 * Binds Reading entities to list rows that show a cover image, a title and an "author, year" line.
 * Rows are built through ListItemAdapter's createItemViewHolder hook using its inflater, and
 * binding reads from the inherited items list. Covers load through Glide with a centre crop,
 * rounded corners, a cross-fade and full disk caching.
 */
package app.readings.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.daylist.ListItemAdapter;
import app.ext.CoroutineBuildersKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.readings.repo.entities.Reading;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class ReadingsAdapter extends ListItemAdapter<Reading, ReadingsAdapter.ReadingViewHolder>
{
    /**
     * Kept for Glide.with, which ties the cover requests to this context.
     */
    public final Context context;
    
    public ReadingsAdapter(final Context context) {
        super(context);
        this.context = context;
    }
    
    @Override
    public ReadingViewHolder createItemViewHolder(final ViewGroup viewGroup, final int n) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the row's layout params.
        final View inflate = this.inflater.inflate(R.layout.item_reading, viewGroup, false);
        return new ReadingViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(final ReadingViewHolder readingViewHolder, final int n) {
        final Reading reading = this.items.get(n);
        final RequestBuilder<Drawable> request = Glide.with(this.context).load(reading.getCoverUrl())
                .transform(new CenterCrop(), new RoundedCorners((int)CoroutineBuildersKt.dp(8)));
        // This sets a 300 ms cross-fade. With cross-fade enabled, the placeholder fades out while
        // the cover fades in, instead of the cover drawing on top of it.
        final DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        final DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.with(crossFadeFactory);
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk. into cancels any earlier request on the same ImageView, so a recycled row does not
        // end up with the previous row's cover.
        request.transition(transitionOptions).placeholder(R.drawable.pl_book_cover).diskCacheStrategy(DiskCacheStrategy.ALL).into(readingViewHolder.cover);
        readingViewHolder.title.setText((CharSequence)reading.getTitle());
        // For example, author "A. Writer" and year 1990 become "A. Writer, 1990".
        readingViewHolder.authorAndYear.setText((CharSequence)(reading.getAuthor() + ", " + reading.getYear()));
        // The alpha is set on every bind, so the line always draws at half opacity.
        readingViewHolder.authorAndYear.setAlpha(0.5f);
    }
    
    public static final class ReadingViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView cover;
        public TextView title;
        public TextView authorAndYear;
        
        /**
         * The views are looked up once per holder, so binding does not call findViewById each time
         * a row is reused.
         */
        public ReadingViewHolder(final View itemView) {
            super(itemView);
            final View coverView = itemView.findViewById(R.id.reading_bg_iv);
            this.cover = (ImageView)coverView;
            final View titleView = itemView.findViewById(R.id.reading_title_tv);
            this.title = (TextView)titleView;
            final View authorAndYearView = itemView.findViewById(R.id.reading_author_and_year_tv);
            this.authorAndYear = (TextView)authorAndYearView;
        }
    }
}
