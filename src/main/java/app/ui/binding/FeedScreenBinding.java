/*
 * Collects the views of a scrolling feed screen under a NestedScrollView root: five feed activity
 * items, a RecyclerView, a daily progress widget, a card and three text views. The constructor
 * assigns these once, and getRoot() returns the scroll root.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ralleno.esd.ssplus.core.ui.widget.DailyProgress;
import ralleno.esd.ssplus.core.ui.widget.FeedActivityItem;

public final class FeedScreenBinding implements androidx.viewbinding.ViewBinding {
    private final NestedScrollView rootView;

    public final FeedActivityItem firstItem;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final DailyProgress progress;

    public final CardView card;

    public final TextView subtitleText;

    public final TextView footerText;

    public final FeedActivityItem secondItem;

    public final FeedActivityItem gridItemA;

    public final FeedActivityItem gridItemB;

    public final FeedActivityItem gridItemC;

    /**
     * The five FeedActivityItem arguments are not adjacent: firstItem is second, secondItem is
     * tenth and the three grid items come last. The order of these fourteen arguments must
     * therefore match every call site exactly.
     */
    public FeedScreenBinding(NestedScrollView rootView, FeedActivityItem firstItem,
            RecyclerView recyclerView, TextView titleText, DailyProgress progress, CardView card,
            TextView subtitleText, TextView footerText, TextView infoFooterText,
            FeedActivityItem secondItem, CardView banner, FeedActivityItem gridItemA,
            FeedActivityItem gridItemB, FeedActivityItem gridItemC) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.progress = progress;
        this.card = card;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.secondItem = secondItem;
        this.gridItemA = gridItemA;
        this.gridItemB = gridItemB;
        this.gridItemC = gridItemC;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
