/*
 * Builds a Retrofit that converts with Gson and uses a client with 30-second connect, write and
 * read timeouts, each time get() is called. The module field is only checked for null. Every call
 * creates a new OkHttpClient and Retrofit, so any sharing depends on how the caller holds the
 * result.
 */
package app.feed.di;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiRetrofitFactory implements Provider {
    public final AppModule appModule;

    @java.lang.Override
    public Object get() {
        // A null module makes get() fail with NullPointerException before anything is built.
        Objects.requireNonNull(appModule);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(app.network.BaseUrls.get("https://api.example/"));

        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);

        ArrayList<Interceptor> interceptorsMutableList = new ArrayList<>();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // All three timeouts use this one unit, so each of them is 30 seconds.
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.connectTimeout(30L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.writeTimeout(30L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.readTimeout(30L, unit);

        for (Interceptor interceptor : interceptorsMutableList) {
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            clientBuilder.addInterceptor(interceptor);
        }

        OkHttpClient client = clientBuilder.build();
        retrofitBuilder.client(client);

        // The Retrofit is built after the client is attached, so it uses these timeouts rather
        // than a default client.
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit,
                "Builder()\n            .baseUrl(BuildConfig.APP_API_BASE_URL)\n            .addConverterFactory(GsonConverterFactory.create())\n            .client(OkHttpClientFactory.create())\n            .build()");
        return retrofit;
    }

    public ApiRetrofitFactory(AppModule appModule) {
        this.appModule = appModule;
    }
}
