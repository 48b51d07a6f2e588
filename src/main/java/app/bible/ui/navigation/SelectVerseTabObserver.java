/*
 * Observer that moves the ViewPager2 to the verse tab's position each time its event stream emits,
 * ignoring the always-null Void value.
 */
package app.bible.ui.navigation;

import androidx.viewpager2.widget.ViewPager2;

import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SelectVerseTabObserver implements androidx.lifecycle.Observer {
    public final ViewPager2 viewPager;

    public SelectVerseTabObserver(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewPager2 viewPager2 = this.viewPager;
        Void event = (Void) obj;
        BibleNavigationDialog.Companion companion = BibleNavigationDialog.Companion;
        Intrinsics.checkNotNullParameter(viewPager2, "$viewPager");
        // The page index is read from BibleNavTab.VERSE rather than fixed here, so it follows that
        // enum's position.
        viewPager2.setCurrentItem(BibleNavigationDialog.BibleNavTab.VERSE.getPosition());
    }
}
