/*
 * On each page selection, queues a BottomSheetSettleRunnable on the dialog's pager, which asks the
 * sheet behavior to re-evaluate its scrolling child.
 */
package app.bible.selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;

/**
 * Posts a call into the sheet behavior
 * whenever a page is selected.
 */
public final class SheetPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ViewPagerBottomSheetBehavior<?> behavior;
    public final BibleSelectionDialog dialog;

    public SheetPageChangeCallback(BibleSelectionDialog bibleSelectionDialog, ViewPagerBottomSheetBehavior<?> viewPagerBottomSheetBehavior) {
        this.dialog = bibleSelectionDialog;
        this.behavior = viewPagerBottomSheetBehavior;
    }

    @Override
    public void onPageSelected(int position) {
        ViewGroup pager = this.dialog.getBinding().pager;
        ViewPagerBottomSheetBehavior<?> viewPagerBottomSheetBehavior = this.behavior;
        // Posting defers the behavior call to a later message on the pager's queue, after this
        // callback returns, instead of calling it during the page change.
        pager.post(new BottomSheetSettleRunnable(viewPagerBottomSheetBehavior));
    }
}
