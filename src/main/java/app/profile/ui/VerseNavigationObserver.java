package app.profile.ui;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ralleno.esd.bag.R;

/**
 * Opens the Bible screen at one verse.
 */
public final class VerseNavigationObserver implements h.r.h0 {
    public final ProfileUserProgressFragment fragment;

    public VerseNavigationObserver(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        String str = (String) obj;
        NavController navController = NavHostFragment.findNavController(profileUserProgressFragment);
        // The verse id is passed as a navigation argument under the key "verseId".
        navController.navigate(R.id.to_bibleFragment, j.b.b.a.a_2.I("verseId", str), null, null);
    }
}
