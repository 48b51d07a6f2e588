/*
 * Ignores reselection of a bottom navigation item; because the listener holds no state, the single
 * INSTANCE is shared.
 */
package app.main;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class EmptyNavigationListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final EmptyNavigationListener INSTANCE = new EmptyNavigationListener();

    @Override
    public void onNavigationItemReselected(android.view.MenuItem item) {
    }
}
