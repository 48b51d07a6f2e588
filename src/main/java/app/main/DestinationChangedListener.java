package app.main;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import app.readings.ui2.ReadingsFragmentArgs;
import app.ui.progress.AnimatedOverlayView;

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.core.MainActivity;
import ralleno.esd.ssplus.core.MainActivityViewModel;

import h.v.m_2;

public final class DestinationChangedListener implements NavController.b {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(NavController navController, m_2 navDestination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        m.u.f<Object>[] kPropertyArr = MainActivity.bindingProperties;
        StringBuilder message = new StringBuilder("destination -> ");
        message.append(navDestination.r);
        message.append(", arguments -> ");
        message.append(bundle);
        s.a.a_2.d.a(message.toString(), new Object[0]);
        AnimatedOverlayView animatedOverlayView = mainActivity.loaderOverlay;
        // loaderOverlay must be assigned before the first change, otherwise this ends by throwing.
        if (animatedOverlayView != null) {
            animatedOverlayView.setVisible(false);
            mainActivity.exitOnBack = true;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. Zero dp converts to zero pixels on any
            // density, which collapses the spacer.
            mainActivity.getBinding().spacer.getLayoutParams().height = (int) TypedValue.applyDimension(1, 0.0f, mainActivity.getResources().getDisplayMetrics());
            mainActivity.getBinding().bottomBar.setTranslationY(0.0f);
            switch (navDestination.p) {
                case ralleno.esd.bag.R.id.appBenefitsFragment:
                case ralleno.esd.bag.R.id.demographicFragment:
                    mainActivity.openDrawer();
                    mainActivity.exitOnBack = false;
                    return;
                case ralleno.esd.bag.R.id.bibleFragment:
                    mainActivity.getBinding().drawerSlider.getSelectExtension().l();
                    // The numbers passed to k match the drawer identifiers in
                    // DrawerItemClickHandler: 1 feed, 2 bible, 6 sSchool, 7 and 18 readings.
                    mainActivity.getBinding().drawerSlider.k(2, false);
                    break;
                case ralleno.esd.bag.R.id.eveningReadingsFragment:
                case ralleno.esd.bag.R.id.readingDayFragment:
                case ralleno.esd.bag.R.id.readingsFragment:
                    mainActivity.getBinding().drawerSlider.getSelectExtension().l();
                    // These destinations need a non-null arguments bundle to read readingType.
                    m.r.c.j_2.c(bundle);
                    // Drawer item 7 holds the morning readings, 18 the evening ones.
                    long j = ReadingsFragmentArgs.Companion.fromBundle(bundle).readingType == ReadingType.MORNING ? 7 : 18;
                    // Any type other than MORNING maps to 18 and the evening menu item.
                    mainActivity.setSelectedMenuItem(j == 7 ? ralleno.esd.bag.R.id.readingsFragment : ralleno.esd.bag.R.id.eveningReadingsFragment);
                    mainActivity.getBinding().drawerSlider.k(j, false);
                    break;
                case ralleno.esd.bag.R.id.feedFragment:
                    // 8 is View.GONE, so the drawer is opened and the bottom bar shown only when
                    // the bar was hidden.
                    if (mainActivity.getBinding().bottomBar.getVisibility() == 8) {
                        mainActivity.openDrawer();
                        mainActivity.setBottomNavVisible(true);
                    }
                    mainActivity.exitOnBack = false;
                    mainActivity.getBinding().drawerSlider.getSelectExtension().l();
                    mainActivity.getBinding().drawerSlider.k(1, false);
                    DrawerLayout drawerLayout = mainActivity.getBinding().drawerSlider.getDrawerLayout();
                    if (drawerLayout != null) {
                        // 3 is DrawerLayout.LOCK_MODE_UNDEFINED, which replaces the closed lock
                        // that the welcome branch applies.
                        drawerLayout.setDrawerLockMode(3);
                    }
                    MainActivityViewModel mainActivityViewModel = mainActivity.viewModel;
                    if (mainActivityViewModel == null) {
                        m.r.c.j_2.l("viewModel");
                        throw null;
                    } else if (!mainActivityViewModel.observing) {
                        mainActivityViewModel.observing = true;
                        mainActivityViewModel.systemEventManager.connectionState.g(mainActivityViewModel.connectivityObserver);
                    }
                    return;
                case ralleno.esd.bag.R.id.periodicalsHomeFragment:
                case ralleno.esd.bag.R.id.profileFragment:
                case ralleno.esd.bag.R.id.studyFragment:
                    mainActivity.setSelectedMenuItem(null);
                    break;
                case ralleno.esd.bag.R.id.sSchoolDayFragment:
                    mainActivity.getBinding().drawerSlider.getSelectExtension().l();
                    mainActivity.getBinding().drawerSlider.k(6, false);
                    // The day screen highlights the guide list menu item.
                    mainActivity.setSelectedMenuItem(ralleno.esd.bag.R.id.sSchoolGuideListFragment);
                    break;
                case ralleno.esd.bag.R.id.sSchoolGuideListFragment:
                    mainActivity.getBinding().drawerSlider.getSelectExtension().l();
                    mainActivity.getBinding().drawerSlider.k(6, false);
                    break;
                case ralleno.esd.bag.R.id.welcomeFragment:
                    mainActivity.openDrawer();
                    mainActivity.exitOnBack = false;
                    DrawerLayout drawerLayout2 = mainActivity.getBinding().drawerSlider.getDrawerLayout();
                    if (drawerLayout2 != null) {
                        // 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED.
                        drawerLayout2.setDrawerLockMode(1);
                    }
                    mainActivity.setBottomNavVisible(false);
                    return;
                // Unlisted destinations keep the reset values and the current bottom navigation
                // visibility.
                default:
                    return;
            }
            mainActivity.setBottomNavVisible(true);
            return;
        }
        m.r.c.j_2.l("loaderOverlay");
        throw null;
    }
}
