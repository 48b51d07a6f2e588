/*
 * Runnable that calls invalidateScrollingChild on a stored ViewPagerBottomSheetBehavior;
 * PagerSheetCallback posts one to the dialog's root view each time a page is selected.
 */
package app.bible.ui.navigation;

import com.google.android.material.bottomsheet.ViewPagerBottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BehaviorExpandRunnable implements Runnable {
    public final ViewPagerBottomSheetBehavior behavior;

    public BehaviorExpandRunnable(ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior) {
        this.behavior = viewPagerBottomSheetBehavior;
    }

    @Override
    public final void run() {
        ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = this.behavior;
        // Throws if the behavior given at construction was null.
        Intrinsics.checkNotNullParameter(viewPagerBottomSheetBehavior, "$behavior");
        viewPagerBottomSheetBehavior.invalidateScrollingChild();
    }
}
