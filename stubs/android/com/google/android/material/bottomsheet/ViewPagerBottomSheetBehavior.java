// Stand-in for the bottom-sheet behaviour the Bible dialogs name in material's package (no artifact
// serves it): a BottomSheetBehavior whose nested-scrolling child is the scrolling view of the
// ViewPager2's current page, looked up again by invalidateScrollingChild() when the page changes.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** The registered callbacks; adding one registers it with the behaviour. */
    public final List<BottomSheetCallback> callbacks = new ArrayList<BottomSheetCallback>() {
        @Override
        public boolean add(BottomSheetCallback callback) {
            addBottomSheetCallback(callback);
            return super.add(callback);
        }
    };

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    /** Looks up the scrolling child again (the pager shows another page). */
    public void invalidateScrollingChild() {
        V sheet = viewRef == null ? null : viewRef.get();
        if (sheet != null) {
            nestedScrollingChildRef = new WeakReference<>(findScrollingChild(sheet));
        }
    }

    @Override
    View findScrollingChild(View view) {
        if (view instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) view;
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            RecyclerView.LayoutManager layoutManager = pages.getLayoutManager();
            View page = layoutManager == null ? null : layoutManager.findViewByPosition(pager.getCurrentItem());
            return page == null ? null : findScrollingChild(page);
        }
        if (view instanceof ViewGroup && !androidx.core.view.ViewCompat.isNestedScrollingEnabled(view)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = findScrollingChild(group.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
            return null;
        }
        return super.findScrollingChild(view);
    }
}
