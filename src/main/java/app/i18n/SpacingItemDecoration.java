/*
 * Gives every RecyclerView item the same offset on each side, and adds a top offset only above
 * adapter position 0, so stacked items are separated by one spacing, not two.
 */
package app.i18n;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Top spacing is set only when getChildAdapterPosition returns 0 for this view. Left, right and bottom are
        // always set.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        // Example with spacing 16: position 0 gets 16 on all four sides, and position 1 gets top 0
        // and bottom 16, which leaves a 16-pixel gap between them.
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
