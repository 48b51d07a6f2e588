/*
 * Builds a BibleLoader from a Context, a Retrofit and a ProgressRetrofit, each taken from its own
 * provider. Every call to get() asks all three providers again and constructs a new loader.
 */
package app.bible.loader;

import javax.inject.Provider;

import android.content.Context;

import retrofit2.Retrofit;

public final class BibleSourceFactory implements Provider<BibleLoader> {
    private final Provider<Context> contextProvider;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<ProgressRetrofit> progressRetrofitProvider;

    public BibleSourceFactory(Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider,
            Provider<ProgressRetrofit> progressRetrofitProvider) {
        this.contextProvider = contextProvider;
        this.retrofitProvider = retrofitProvider;
        this.progressRetrofitProvider = progressRetrofitProvider;
    }

    /**
     * Static entry point that only wraps the three providers. Nothing is fetched from them until
     * get() runs.
     */
    public static BibleSourceFactory create(Provider<Context> contextProvider,
            Provider<Retrofit> retrofitProvider, Provider<ProgressRetrofit> progressRetrofitProvider) {
        return new BibleSourceFactory(contextProvider, retrofitProvider, progressRetrofitProvider);
    }

    public static BibleLoader newInstance(Context context, Retrofit retrofit,
            ProgressRetrofit progressRetrofit) {
        return new BibleLoader(context, retrofit, progressRetrofit);
    }

    /**
     * Providers are read in constructor order: context, then retrofit, then progress retrofit.
     */
    @java.lang.Override
    public BibleLoader get() {
        return newInstance(contextProvider.get(),
                retrofitProvider.get(),
                progressRetrofitProvider.get());
    }
}
