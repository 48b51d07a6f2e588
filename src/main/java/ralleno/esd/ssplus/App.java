package ralleno.esd.ssplus;

import app.di.AppComponent;
import app.di.AppModule;
import app.i18n.CrashlyticsTree;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.util.List;

import timber.log.Timber;

public final class App extends DaggerApplication {

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new AppComponent(new AppModule(), this, null);
    }

    @Override
    public void onCreate() {
        // DaggerApplication.onCreate performs injection, so it must run before logging setup.
        super.onCreate();
        CrashlyticsTree tree = new CrashlyticsTree();
        Timber.Tree[] emptyTrees = Timber.a;
        if (tree == Timber.d) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }

        // Plant the tree into Timber's forest and refresh the cached array
        List forest = Timber.b;
        // The add and the array rebuild share one lock, so Timber.c always matches the list.
        synchronized (forest) {
            forest.add(tree);
            // A new array replaces the old one instead of modifying it.
            Timber.c = (Timber.Tree[]) forest.toArray(new Timber.Tree[forest.size()]);
        }
    }
}
