/*
 * Opens the Bible screen at a verse: each emitted string is wrapped as the verseId argument and
 * sent with the to_bibleFragment action, so the target reads the verse from that key.
 */
package app.profile.ui;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;

public final class VerseNavigationObserver implements Observer {
    public final ProfileUserProgressFragment fragment;

    public VerseNavigationObserver(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        String str = (String) obj;
        NavController navController = NavHostFragment.findNavController(profileUserProgressFragment);
        navController.navigate(R.id.to_bibleFragment, BundleKt.bundleOf(new Pair<>("verseId", str)), null, null);
    }
}
