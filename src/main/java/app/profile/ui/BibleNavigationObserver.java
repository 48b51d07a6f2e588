/*
 * Reacts to a LiveData emission by showing a toast with the Bible translation error text and then
 * opening the Bible destination; the emitted value is ignored, so every emission triggers both
 * steps.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common.ui.MessageData;

import ralleno.esd.bag.R;

public final class BibleNavigationObserver implements Observer {
    public final ProfileUserProgressFragment fragment;

    public BibleNavigationObserver(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        profileUserProgressFragment.showMessage(new MessageData.ToastMessage(profileUserProgressFragment.t(R.string.profile_bookmarks_bible_translation_error)));
        NavController navController = NavHostFragment.findNavController(profileUserProgressFragment);
        // No arguments or navigation options are passed, so the Bible screen opens with its own
        // defaults.
        navController.navigate(R.id.bibleFragment, null, null, null);
    }
}
