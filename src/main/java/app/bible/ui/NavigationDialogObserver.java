/*
 * Shows a BibleNavigationDialog in the activity's fragment manager whenever the observed data
 * emits. The emitted value itself is never read.
 */
package app.bible.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;
import ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog;

import androidx.lifecycle.Observer;

public final class NavigationDialogObserver implements androidx.lifecycle.Observer {
    public final BibleFragment fragment;

    public NavigationDialogObserver(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void onChanged(Object e2) {
        Fragment bibleFragment = this.fragment;
        // The lookup and the show use the same activity-level manager and the same TAG, so a
        // dialog already added there blocks a second one.
        FragmentManager manager = bibleFragment.requireActivity().getSupportFragmentManager();
        String tag = BibleNavigationDialog.TAG;
        // Show the dialog only if it is not already shown
        if (manager.findFragmentByTag(tag) == null) {
            new BibleNavigationDialog().show(bibleFragment.requireActivity().getSupportFragmentManager(), tag);
        }
    }
}
