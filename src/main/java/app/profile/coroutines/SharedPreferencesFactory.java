/*
 * Returns an app-private SharedPreferences file, under the fixed name passed below, obtained from
 * the provided Context.
 */
package app.profile.coroutines;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Provider<SharedPreferences> {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        Context context = this.contextProvider.get();
        // MODE_PRIVATE limits access to this app; Android caches the instance per name, so
        // repeated calls share the same object.
        return context.getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE);
    }
}
