/*
 * Page change callback that, on each page selection, posts a BehaviorExpandRunnable to the
 * dialog's root view so the bottom sheet behavior invalidates its scrolling child.
 */
package app.bible.ui.navigation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

public final class PagerSheetCallback extends ViewPager2.OnPageChangeCallback {
    public final BibleNavigationDialog dialog;
    public final ViewPagerBottomSheetBehavior<?> behavior;

    public PagerSheetCallback(BibleNavigationDialog bibleNavigationDialog, ViewPagerBottomSheetBehavior<?> viewPagerBottomSheetBehavior) {
        this.dialog = bibleNavigationDialog;
        this.behavior = viewPagerBottomSheetBehavior;
    }

    @Override
    public void onPageSelected(int i) {
        BibleNavigationDialog bibleNavigationDialog = this.dialog;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.Companion;
        // Posting defers the call until the view's message queue runs it, after the current
        // selection handling returns, rather than calling the behavior inline.
        bibleNavigationDialog.getBinding().getRoot().post(new BehaviorExpandRunnable(this.behavior));
    }
}
