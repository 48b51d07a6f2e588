package app.main;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * One shared instance. The class declares no members of its own.
 */
public final class EmptyNavigationListener implements BottomNavigationView.a_2 {
    public static final EmptyNavigationListener INSTANCE = new EmptyNavigationListener();
}
