package app.bible.ui.navigation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

/**
 * Reacts to pager callbacks by updating the bottom sheet behavior.
 */
public final class PagerSheetCallback extends ViewPager2.e {
    public final BibleNavigationDialog dialog;
    public final ViewPagerBottomSheetBehavior<View> behavior;

    public PagerSheetCallback(BibleNavigationDialog bibleNavigationDialog, ViewPagerBottomSheetBehavior<View> viewPagerBottomSheetBehavior) {
        this.dialog = bibleNavigationDialog;
        this.behavior = viewPagerBottomSheetBehavior;
    }

    @Override
    public void c(int i) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.companion;
        // Posted, not called directly, so the behavior call runs after this callback returns.
        bibleNavigationDialog.getBinding().container.post(new BehaviorExpandRunnable(this.behavior));
    }
}
