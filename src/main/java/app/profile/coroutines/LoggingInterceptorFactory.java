/*
 * Creates a new OkHttp HttpLoggingInterceptor on each get call, using the library's default
 * logger.
 */
package app.profile.coroutines;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
    public final AppModule module;

    public LoggingInterceptorFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // default logger, level set to BODY
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and bodies, the most verbose level.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }
}
