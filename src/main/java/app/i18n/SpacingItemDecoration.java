package app.i18n;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import m.r.c.j_2;

public final class SpacingItemDecoration extends RecyclerView.l_2 {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void d(Rect outRect, View view, RecyclerView parent, RecyclerView.x state) {
        j_2.e(outRect, "outRect");
        j_2.e(view, "view");
        j_2.e(parent, "parent");
        j_2.e(state, "state");
        // Top spacing is set only when J returns 0 for this view. Left, right and bottom are
        // always set.
        if (parent.J(view) == 0) {
            outRect.top = spacing;
        }
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
