/*
 * Builds a new Retrofit instance on every get call. It takes its base URL from BaseUrls and uses
 * an OkHttp client with fixed timeouts plus any listed interceptors. A Gson converter handles
 * request and response bodies.
 */
package app.sschool.vm;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RetrofitProvider implements javax.inject.Provider {

    public final SSchoolModule module;

    public RetrofitProvider(SSchoolModule instance) {
        this.module = instance;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so a bad value fails
        // here rather than at request time.
        builder.baseUrl(app.network.BaseUrls.get("https://api.example/"));
        ArrayList interceptors = new ArrayList<>();
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        // connect, read and write timeouts of 30 seconds
        TimeUnit unit = TimeUnit.SECONDS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.connectTimeout(30L, unit);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.writeTimeout(30L, unit);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.readTimeout(30L, unit);
        // Interceptors are added in list order, which is the order OkHttp calls them for each
        // request.
        for (okhttp3.Interceptor interceptor : (ArrayList<okhttp3.Interceptor>) interceptors) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            clientBuilder.addInterceptor(interceptor);
        }
        // The client is built at this point, so changes made to clientBuilder afterwards would not
        // reach Retrofit.
        builder.client(clientBuilder.build());
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        // build throws if no base URL was set; the Gson converter added above is then used for
        // every body conversion.
        retrofit2.Retrofit retrofit = builder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit,
                "Builder()\n            .baseUrl(BuildConfig.APP_API_BASE_URL)\n            .client(OkHttpClientFactory.create())\n            .addConverterFactory(GsonConverterFactory.create())\n            .build()");
        return retrofit;
    }
}
