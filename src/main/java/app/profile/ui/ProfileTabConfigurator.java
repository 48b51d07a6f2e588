package app.profile.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.profile.ui.ProfileFragment;

/**
 * Titles of the profile tabs: 0 is the progress and bookmarks page, 1 the settings page (the pages
 * of ProfileFragment.ProfileViewPagerAdapter), each passed through I18n.
 */
public final class ProfileTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ProfileFragment fragment;

    public ProfileTabConfigurator(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int titleRes = position == 0 ? R.string.profile_tab_progress_title : R.string.profile_tab_settings_title;
        tab.setText(fragment.getI18n().translate(fragment.getString(titleRes)));
    }
}
