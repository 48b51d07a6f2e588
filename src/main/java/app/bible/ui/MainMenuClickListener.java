/*
 * Opens the main menu of the host activity when the view it is attached to is clicked.
 */
package app.bible.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import ralleno.esd.ssplus.components.bible.ui.BibleFragment;
import ralleno.esd.ssplus.core.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final BibleFragment fragment;

    public MainMenuClickListener(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is detached, and the cast fails unless the host
        // is a MainActivity.
        Fragment bibleFragment = this.fragment;
        ((MainActivity) bibleFragment.requireActivity()).openMainMenu();
    }
}
