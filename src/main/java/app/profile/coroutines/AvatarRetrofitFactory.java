/*
 * Builds a new Retrofit instance on each get call, with its base URL taken from BaseUrls.get. It
 * wires in an OkHttpClient and a Gson converter factory, each fetched from its provider at that
 * moment.
 */
package app.profile.coroutines;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AvatarRetrofitFactory implements Provider<Retrofit> {
    public final AppModule module;
    public final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public AvatarRetrofitFactory(AppModule appModule, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = appModule;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Both dependencies are fetched per call, so whether clients and converters are shared
        // depends on how those providers are scoped.
        GsonConverterFactory gsonConverterFactory = this.gsonConverterFactoryProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        // Retrofit builder: base URL, HTTP client, converter factory
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(app.network.BaseUrls.get("https://files.example/"));
        builder.client(okHttpClient);
        builder.addConverterFactory(gsonConverterFactory);
        // Retrofit's build() throws when no base URL was set, so the baseUrl step must stay ahead
        // of it.
        return builder.build();
    }
}
