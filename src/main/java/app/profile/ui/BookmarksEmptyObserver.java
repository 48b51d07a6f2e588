/*
 * Shows or hides the bookmarks footer container from a Boolean LiveData value; true makes it
 * visible, and false uses GONE, so the hidden footer also gives up its layout space.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import android.view.View;
import android.view.ViewGroup;

public final class BookmarksEmptyObserver implements Observer {
    public final ProfileUserProgressFragment fragment;

    public BookmarksEmptyObserver(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        ViewGroup viewGroup = profileUserProgressFragment.getBinding().footer.container;
        viewGroup.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
