package app.profile.coroutines;

import l.a.a_2;

/**
 * Builds a new instance on every get() call, so callers wanting one shared instance must cache it.
 */
public final class BackOfficeRetrofitFactory implements a_2<r.z> {
    public final AppModule module;
    public final a_2<r.e0.a.a_2> gsonConverterFactoryProvider;
    public final a_2<p.d0> okHttpClientProvider;

    public BackOfficeRetrofitFactory(AppModule appModule, a_2<r.e0.a.a_2> gsonConverterFactoryProvider, a_2<p.d0> okHttpClientProvider) {
        this.module = appModule;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public r.z get() {
        r.e0.a.a_2 gsonConverterFactory = this.gsonConverterFactoryProvider.get();
        p.d0 okHttpClient = this.okHttpClientProvider.get();
        // Retrofit builder: base URL, HTTP client, converter factory
        r.z.b builder = new r.z.b();
        // Keep the trailing slash so relative endpoint paths resolve under this base.
        builder.a("https://backoffice.example/");
        builder.c(okHttpClient);
        builder.d.add(gsonConverterFactory);
        return builder.b();
    }
}
