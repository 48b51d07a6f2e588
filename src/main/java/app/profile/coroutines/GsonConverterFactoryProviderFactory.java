/*
 * Creates a new Retrofit GsonConverterFactory on each get call; the no-argument create() wraps a
 * default Gson, not the one produced by GsonFactory.
 */
package app.profile.coroutines;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProviderFactory implements Provider<GsonConverterFactory> {
    public final AppModule module;

    public GsonConverterFactoryProviderFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public GsonConverterFactory get() {
        return GsonConverterFactory.create();
    }
}
