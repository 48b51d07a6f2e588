/*
 * Click handler that expands or collapses the second readings section by passing the second list
 * and its title to the fragment's toggleSection, which holds the show and hide logic;
 * EveningReadingsClickListener does the same for the first pair.
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MorningReadingsClickListener implements View.OnClickListener {
    public final ProfileUserProgressFragment fragment;

    public MorningReadingsClickListener(ProfileUserProgressFragment profileUserProgressFragment) {
        this.fragment = profileUserProgressFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileUserProgressFragment profileUserProgressFragment = this.fragment;
        RecyclerView recyclerView = profileUserProgressFragment.getBinding().secondList;
        TextView textView = profileUserProgressFragment.getBinding().secondTitle;
        profileUserProgressFragment.toggleSection(recyclerView, textView);
    }
}
