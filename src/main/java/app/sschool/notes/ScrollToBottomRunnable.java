/*
 * Scrolls the notes screen's scroll container to its bottom when run; NotesObserver posts it after
 * replacing a non-empty list, so the last note comes into view.
 */
package app.sschool.notes;

import ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScrollToBottomRunnable implements Runnable {
    public final SSchoolNotesFragment fragment;

    public ScrollToBottomRunnable(SSchoolNotesFragment sSchoolNotesFragment) {
        this.fragment = sSchoolNotesFragment;
    }

    @Override
    public final void run() {
        SSchoolNotesFragment sSchoolNotesFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = SSchoolNotesFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(sSchoolNotesFragment, "this$0");
        // 130 is View.FOCUS_DOWN
        sSchoolNotesFragment.getBinding().ssNotesContentNsv.fullScroll(android.view.View.FOCUS_DOWN);
    }
}
