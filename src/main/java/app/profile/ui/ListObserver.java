/*
 * Replaces the autocomplete suggestions of the profile editing screen with each emitted list.
 */
package app.profile.ui;

import androidx.lifecycle.Observer;

import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

import java.util.List;

public final class ListObserver implements Observer {
    public final ProfileEditingFragment fragment;

    public ListObserver(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override
    public final void onChanged(Object o) {
        List items = (List) o;
        ProfileEditingFragment fragment = this.fragment;
        // Clearing before addAll makes the adapter hold exactly the new list instead of adding it
        // to the old suggestions.
        fragment.getAutocompleteAdapter().clear();
        fragment.getAutocompleteAdapter().addAll(items);
    }
}
