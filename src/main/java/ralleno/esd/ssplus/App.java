/*
 * Application entry point that hands Dagger its root component and, after base startup, installs a
 * Timber tree so later log calls reach it.
 */
package ralleno.esd.ssplus;

import app.di.AppComponent;
import app.di.AppModule;
import app.i18n.CrashlyticsTree;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import timber.log.Timber;

public final class App extends DaggerApplication {

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new AppComponent(new AppModule(), this, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted after super.onCreate, so log calls made during injection are not routed to this
        // tree.
        Timber.plant(new CrashlyticsTree());
    }
}
