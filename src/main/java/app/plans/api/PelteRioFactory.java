/*
 * Builds GalteTraLoader objects from a Context and a Retrofit instance, either from providers
 * through create and get() or directly through newInstance.
 */
package app.plans.api;

import android.content.Context;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Nothing is cached here. Each get() resolves both providers again and builds a new
 * GalteTraLoader.
 */
public final class PelteRioFactory implements Provider<GalteTraLoader> {
    private final Provider<Context> contextProvider;
    private final Provider<Retrofit> retrofitProvider;

    public PelteRioFactory(Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider) {
        this.contextProvider = contextProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static PelteRioFactory create(Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider) {
        return new PelteRioFactory(contextProvider, retrofitProvider);
    }

    /**
     * Lets callers that already hold both values build a loader without providers; get() also goes
     * through this method, so both paths construct the loader the same way.
     */
    public static GalteTraLoader newInstance(Context context, Retrofit retrofit) {
        return new GalteTraLoader(context, retrofit);
    }

    @Override
    public GalteTraLoader get() {
        // The Context is resolved before the Retrofit instance, because Java evaluates arguments
        // from left to right.
        return newInstance(contextProvider.get(), retrofitProvider.get());
    }
}
