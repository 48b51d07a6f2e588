/*
 * Returns a new Gson on each call, built from a GsonBuilder with no options set, so it behaves
 * like a default Gson.
 */
package app.profile.coroutines;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
    public final AppModule module;

    public GsonFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Gson get() {
        return new GsonBuilder().create();
    }
}
