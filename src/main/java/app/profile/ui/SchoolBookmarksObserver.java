/*
 * Shows the school bookmarks list: each emission replaces the adapter's items with a mutable copy
 * of the list, then asks the fragment to update the third card's visibility, passing true when the
 * list is empty.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import androidx.cardview.widget.CardView;

import app.ui.daylist.ListItemAdapter;

import java.util.List;

public final class SchoolBookmarksObserver implements Observer {
    public final ProfileUserProgressFragment fragment;

    public SchoolBookmarksObserver(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        List list = (List) obj;
        ListItemAdapter listItemAdapter = profileUserProgressFragment.sSchoolAdapter;
        // The copy keeps the adapter from sharing the LiveData's own list instance.
        listItemAdapter.setItems(CollectionsKt.toMutableList((java.util.Collection) list));
        CardView cardView = profileUserProgressFragment.getBinding().thirdCard;
        profileUserProgressFragment.updateCardVisibility(cardView, list.isEmpty());
    }
}
