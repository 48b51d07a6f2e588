/*
 * Click handler that expands or collapses the first readings section by passing the first list and
 * its title to the fragment's toggleSection, which holds the show and hide logic;
 * MorningReadingsClickListener does the same for the second pair.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EveningReadingsClickListener implements View.OnClickListener {
    public final ProfileUserProgressFragment fragment;

    public EveningReadingsClickListener(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        RecyclerView recyclerView = profileUserProgressFragment.getBinding().firstList;
        TextView textView = profileUserProgressFragment.getBinding().firstTitle;
        profileUserProgressFragment.toggleSection(recyclerView, textView);
    }
}
