/*
 * Makes the sheet behavior re-evaluate which child view it treats as the scrolling one;
 * SheetPageChangeCallback posts one of these after each page selection.
 */
package app.bible.selection;

import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;

/**
 * Calls into the sheet behavior after a page change.
 */
public final class BottomSheetSettleRunnable implements Runnable {
    public final ViewPagerBottomSheetBehavior behavior;

    public BottomSheetSettleRunnable(ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior) {
        this.behavior = viewPagerBottomSheetBehavior;
    }

    @Override
    public final void run() {
        this.behavior.invalidateScrollingChild();
    }
}
