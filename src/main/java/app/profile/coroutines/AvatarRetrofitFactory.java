package app.profile.coroutines;

import l.a.a_2;

/**
 * Matches BackOfficeRetrofitFactory except for the base URL, and also builds a new instance on
 * every get().
 */
public final class AvatarRetrofitFactory implements a_2<r.z> {
    public final AppModule module;
    public final a_2<r.e0.a.a_2> gsonConverterFactoryProvider;
    public final a_2<p.d0> okHttpClientProvider;

    public AvatarRetrofitFactory(AppModule appModule, a_2<r.e0.a.a_2> gsonConverterFactoryProvider, a_2<p.d0> okHttpClientProvider) {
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
        // Keep the trailing slash so relative paths resolve under this base.
        builder.a("https://files.example/");
        builder.c(okHttpClient);
        builder.d.add(gsonConverterFactory);
        return builder.b();
    }
}
