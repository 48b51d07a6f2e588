package app.profile.coroutines;

import android.content.Context;
import android.content.SharedPreferences;

import l.a.a_2;

public final class SharedPreferencesFactory implements a_2<SharedPreferences> {
    public final AppModule module;
    public final a_2<Context> contextProvider;

    public SharedPreferencesFactory(AppModule appModule, a_2<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        Context context = this.contextProvider.get();
        // Private mode limits the file to this app; renaming the file loses everything stored
        // under the old name.
        return context.getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE);
    }
}
