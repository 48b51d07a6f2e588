// Stand-in for the unserved library com.yuyakaido.android:card-stack-view: lays out the top card
// alone, filling the view; scrolling to a position makes that card the top one (itemCount = every
// card gone), telling the listener which card went and which came. No swipe gestures.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private int topPosition = 0;
    private int appearedPosition = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (topPosition >= state.getItemCount()) return;
        View top = recycler.getViewForPosition(topPosition);
        addView(top);
        measureChildWithMargins(top, 0, 0);
        layoutDecoratedWithMargins(top, getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + getDecoratedMeasuredWidth(top), getPaddingTop() + getDecoratedMeasuredHeight(top));
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition;
            if (listener != null) listener.onCardAppeared(top, topPosition);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position > getItemCount() || position == topPosition) return;
        View gone = findViewByPosition(topPosition);
        int gonePosition = topPosition;
        topPosition = position;
        appearedPosition = -1;
        if (listener != null && gonePosition < getItemCount()) listener.onCardDisappeared(gone, gonePosition);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        scrollToPosition(position);
    }
}
