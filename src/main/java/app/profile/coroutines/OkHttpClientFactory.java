/*
 * Builds an OkHttpClient on each get call, with the auth token interceptor added as an application
 * interceptor and fixed connect, write and read timeouts.
 */
package app.profile.coroutines;

import app.profile.network.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
    public final AppModule module;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<AuthTokenInterceptor> authInterceptorProvider;

    public OkHttpClientFactory(AppModule appModule, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthTokenInterceptor> authInterceptorProvider) {
        this.module = appModule;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // the logging interceptor is obtained but not added to the client
        this.loggingInterceptorProvider.get();
        AuthTokenInterceptor authInterceptor = this.authInterceptorProvider.get();
        // A fresh builder per call gives each client its own connection pool and dispatcher,
        // unless callers reuse a scoped instance.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added through addInterceptor, so it runs once per call and is not re-run for redirects
        // or retries inside OkHttp.
        builder.addInterceptor(authInterceptor);
        // timeouts in seconds
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.writeTimeout(120L, unit);
        // The read limit of 30 s is shorter than the connect and write limits; each timeout
        // applies per operation, not to the whole call.
        builder.readTimeout(30L, unit);
        return builder.build();
    }
}
