/*
 * Keeps the main screen's chrome in step with navigation. On each destination change it logs the
 * move, hides the loader overlay, restores back-to-exit, collapses the spacer and resets the
 * bottom bar offset, then applies per-destination drawer and bottom-bar state. The drawer
 * identifiers it selects (1, 2, 6, 7 and 18) are the numbers DrawerItemClickHandler maps to
 * destinations, so a drawer click and the change it causes agree on the highlighted item.
 */
package app.main;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import app.readings.ui2.ReadingsFragmentArgs;
import app.ui.progress.AnimatedOverlayView;

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;
import ralleno.esd.ssplus.core.MainActivity;
import ralleno.esd.ssplus.core.MainActivityViewModel;

import androidx.navigation.NavDestination;
import timber.log.Timber;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        MainActivity mainActivity = this.activity;
        StringBuilder message = new StringBuilder("destination -> ");
        message.append(navDestination.getLabel());
        message.append(", arguments -> ");
        message.append(bundle);
        // Logs the destination label and raw argument bundle; a destination without arguments logs
        // null.
        Timber.d(message.toString(), new Object[0]);
        AnimatedOverlayView animatedOverlayView = mainActivity.loaderOverlay;
        // The overlay is a lateinit property of the activity; while it is null no UI work is done
        // and the method throws at the end instead.
        if (animatedOverlayView != null) {
            animatedOverlayView.setVisible(false);
            // Back exits by default; only the appBenefits, demographic, feed and welcome cases
            // turn this off again.
            mainActivity.exitOnBack = true;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and zero dp is zero pixels at any density, so
            // the spacer is collapsed before any case runs.
            mainActivity.findViewById(ralleno.esd.bag.R.id.main_spacer).getLayoutParams().height = (int) TypedValue.applyDimension(1, 0.0f, mainActivity.getResources().getDisplayMetrics());
            mainActivity.getBinding().bottomNav.setTranslationY(0.0f);
            // Cases ending in break fall through to showing the bottom bar, while cases ending in
            // return skip it. Unlisted destinations return at default and keep whatever drawer
            // selection and bottom-bar visibility the previous screen left.
            switch (navDestination.getId()) {
                case ralleno.esd.bag.R.id.appBenefitsFragment:
                case ralleno.esd.bag.R.id.demographicFragment:
                    mainActivity.openDrawer();
                    mainActivity.exitOnBack = false;
                    return;
                case ralleno.esd.bag.R.id.bibleFragment:
                    mainActivity.getBinding().drawer.getSelectExtension().deselect();
                    mainActivity.getBinding().drawer.setSelection(2, false);
                    break;
                case ralleno.esd.bag.R.id.eveningReadingsFragment:
                case ralleno.esd.bag.R.id.readingDayFragment:
                case ralleno.esd.bag.R.id.readingsFragment:
                    mainActivity.getBinding().drawer.getSelectExtension().deselect();
                    // The readings destinations must be opened with arguments; a null bundle
                    // throws NullPointerException here, before the reading type is read.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bundle);
                    // Drawer item 7 holds the morning readings, 18 the evening ones.
                    long j = ReadingsFragmentArgs.fromBundle(bundle).readingType == ReadingType.MORNING ? 7 : 18;
                    // Any reading type other than MORNING maps to item 18, and the menu entry
                    // follows the same choice: 7 gives readingsFragment, 18 gives
                    // eveningReadingsFragment.
                    mainActivity.setSelectedMenuItem(j == 7 ? ralleno.esd.bag.R.id.readingsFragment : ralleno.esd.bag.R.id.eveningReadingsFragment);
                    mainActivity.getBinding().drawer.setSelection(j, false);
                    break;
                case ralleno.esd.bag.R.id.feedFragment:
                    // The bottom bar is re-shown, together with openDrawer, only when it is fully
                    // GONE; this case returns, so the shared show call after the switch is never
                    // reached.
                    if (mainActivity.getBinding().bottomNav.getVisibility() == View.GONE) {
                        mainActivity.openDrawer();
                        mainActivity.setBottomNavVisible(true);
                    }
                    mainActivity.exitOnBack = false;
                    mainActivity.getBinding().drawer.getSelectExtension().deselect();
                    mainActivity.getBinding().drawer.setSelection(1, false);
                    DrawerLayout drawerLayout = mainActivity.getBinding().drawer.getDrawerLayout();
                    if (drawerLayout != null) {
                        // Lock mode 3 is DrawerLayout.LOCK_MODE_UNDEFINED, which drops a lock set
                        // earlier, such as the one the welcome case applies.
                        drawerLayout.setDrawerLockMode(3);
                    }
                    MainActivityViewModel mainActivityViewModel = mainActivity.viewModel;
                    if (mainActivityViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else if (!mainActivityViewModel.getObserving()) {
                        mainActivityViewModel.setObserving(true);
                        mainActivityViewModel.getSystemEventManager().connectionStatus.observeForever(mainActivityViewModel.getConnectivityObserver());
                    }
                    return;
                case ralleno.esd.bag.R.id.periodicalsHomeFragment:
                case ralleno.esd.bag.R.id.profileFragment:
                case ralleno.esd.bag.R.id.studyFragment:
                    mainActivity.setSelectedMenuItem(null);
                    break;
                case ralleno.esd.bag.R.id.sSchoolDayFragment:
                    mainActivity.getBinding().drawer.getSelectExtension().deselect();
                    mainActivity.getBinding().drawer.setSelection(6, false);
                    mainActivity.setSelectedMenuItem(ralleno.esd.bag.R.id.sSchoolGuideListFragment);
                    break;
                case ralleno.esd.bag.R.id.sSchoolGuideListFragment:
                    mainActivity.getBinding().drawer.getSelectExtension().deselect();
                    mainActivity.getBinding().drawer.setSelection(6, false);
                    break;
                case ralleno.esd.bag.R.id.welcomeFragment:
                    mainActivity.openDrawer();
                    mainActivity.exitOnBack = false;
                    DrawerLayout drawerLayout2 = mainActivity.getBinding().drawer.getDrawerLayout();
                    if (drawerLayout2 != null) {
                        // Lock mode 1 is LOCK_MODE_LOCKED_CLOSED, keeping the drawer shut on the
                        // welcome screen until the feed case resets it.
                        drawerLayout2.setDrawerLockMode(1);
                    }
                    mainActivity.setBottomNavVisible(false);
                    return;
                default:
                    return;
            }
            // Reached only by bible, the three readings destinations, periodicals home, profile,
            // study and the two school destinations.
            mainActivity.setBottomNavVisible(true);
            return;
        }
        // Reports the unset loaderOverlay the way Kotlin reports a lateinit property that is read
        // too early.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loaderOverlay");
        throw null;
    }
}
