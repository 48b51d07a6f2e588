package app.bible.loader;

import android.content.Context;

import r.z;

/**
 * Builds a new BibleLoader on every get(), so callers share nothing through this factory itself.
 */
public final class BibleSourceFactory implements l.a.a_2 {
    private final l.a.a_2<Context> contextProvider;

    private final l.a.a_2<z> retrofitProvider;

    private final l.a.a_2<ProgressRetrofit> progressRetrofitProvider;

    public BibleSourceFactory(l.a.a_2<Context> contextProvider, l.a.a_2<z> retrofitProvider,
            l.a.a_2<ProgressRetrofit> progressRetrofitProvider) {
        this.contextProvider = contextProvider;
        this.retrofitProvider = retrofitProvider;
        this.progressRetrofitProvider = progressRetrofitProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static BibleSourceFactory create(l.a.a_2<Context> contextProvider,
            l.a.a_2<z> retrofitProvider, l.a.a_2<ProgressRetrofit> progressRetrofitProvider) {
        return new BibleSourceFactory(contextProvider, retrofitProvider, progressRetrofitProvider);
    }

    /**
     * Bypasses the providers, for callers that already hold all three dependencies.
     */
    public static BibleLoader newInstance(Context context, z retrofit,
            ProgressRetrofit progressRetrofit) {
        return new BibleLoader(context, retrofit, progressRetrofit);
    }

    @java.lang.Override
    public BibleLoader get() {
        // Providers are resolved on each call in argument order: context, then retrofit, then
        // progressRetrofit.
        return newInstance(contextProvider.get(),
                retrofitProvider.get(),
                progressRetrofitProvider.get());
    }
}
