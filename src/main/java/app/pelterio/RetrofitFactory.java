/*
 * Builds a new Retrofit client on every get(), with its base URL taken from BaseUrls.get and Gson
 * converting JSON bodies. Whether callers share one client depends on how this provider is scoped.
 */
package app.pelterio;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RetrofitFactory implements javax.inject.Provider {
    public final PelteRioModule module;

    public RetrofitFactory(PelteRioModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(app.network.BaseUrls.get("https://content-api.example/"));
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        // build() throws IllegalStateException if no base URL was set, so baseUrl must be called
        // before it.
        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit,
                "Builder()\n            .baseUrl(BuildConfig.BIBLE_API_BASE_URL)\n            .addConverterFactory(GsonConverterFactory.create())\n            .build()");
        return retrofit;
    }
}
