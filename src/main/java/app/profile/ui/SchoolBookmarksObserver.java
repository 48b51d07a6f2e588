package app.profile.ui;

import androidx.cardview.widget.CardView;

import app.ui.daylist.ListItemAdapter;

import java.util.List;

/**
 * Fills the school bookmarks list and updates its card.
 */
public final class SchoolBookmarksObserver implements h.r.h0 {
    public final ProfileUserProgressFragment fragment;

    public SchoolBookmarksObserver(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override // h.r.h0
    public final void a(Object obj) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        List list = (List) obj;
        ListItemAdapter listItemAdapter = profileUserProgressFragment.sSchoolAdapter;
        listItemAdapter.setItems(m.m.f.F(list));
        CardView cardView = profileUserProgressFragment.getBinding().profileUserProgressSschoolCv;
        // The card state comes from whether the received list is empty, not from the adapter
        // contents.
        profileUserProgressFragment.updateCardState(cardView, list.isEmpty());
    }
}
