/*
 * On every emission, whatever its value, resets the confirmSignal of the fragment's shared
 * TabNavigationViewModel by setting it to null. The emitted value is cast to Void and never read.
 */
package app.nav.bindings;

import app.bible.selection.TabNavigationViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ClearNavInnerObserver implements Observer {
    public final BibleNavVerseFragment fragment;

    public ClearNavInnerObserver(BibleNavVerseFragment bibleNavVerseFragment) {
        this.fragment = bibleNavVerseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BibleNavVerseFragment bibleNavVerseFragment = this.fragment;
        Void value = (Void) obj;
        TabNavigationViewModel tabNavigationViewModel = bibleNavVerseFragment.activityViewModel;
        if (tabNavigationViewModel != null) {
            tabNavigationViewModel.confirmSignal.setValue(null);
        } else {
            // An unset activityViewModel throws the lateinit access exception instead of dropping
            // the event.
            Intrinsics.throwUninitializedPropertyAccessException("navInnerSharedVm");
            throw null;
        }
    }
}
