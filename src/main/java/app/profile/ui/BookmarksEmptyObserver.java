package app.profile.ui;

import android.view.ViewGroup;

/**
 * Shows or hides the empty-bookmarks placeholder from a Boolean value.
 */
public final class BookmarksEmptyObserver implements h.r.h0 {
    public final ProfileUserProgressFragment fragment;

    public BookmarksEmptyObserver(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        ViewGroup viewGroup = profileUserProgressFragment.getBinding().emptyBookmarks.container;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden placeholder takes no layout space.
        viewGroup.setVisibility(bool.booleanValue() ? 0 : 8);
    }
}
