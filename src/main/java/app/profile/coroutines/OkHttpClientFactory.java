package app.profile.coroutines;

import app.profile.network.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import l.a.a_2;

/**
 * Builds a new client per get(), so each call also gets its own auth interceptor instance.
 */
public final class OkHttpClientFactory implements a_2<p.d0> {
    public final AppModule module;
    public final a_2<p.p0.a_2> loggingInterceptorProvider;
    public final a_2<AuthTokenInterceptor> authInterceptorProvider;

    public OkHttpClientFactory(AppModule appModule, a_2<p.p0.a_2> loggingInterceptorProvider, a_2<AuthTokenInterceptor> authInterceptorProvider) {
        this.module = appModule;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
    public p.d0 get() {
        // the logging interceptor is obtained but not added to the client
        this.loggingInterceptorProvider.get();
        AuthTokenInterceptor authInterceptor = this.authInterceptorProvider.get();
        p.d0.a_2 builder = new p.d0.a_2();
        // Added as an application interceptor, so it sees every request made through this client.
        builder.c_3.add(authInterceptor);
        // timeouts in seconds
        TimeUnit unit = TimeUnit.SECONDS;
        // Each duration passes through the same helper, labelled "timeout", before it is stored:
        // 60, 120 and 30 seconds.
        builder.r = p.o0.c.b("timeout", 60L, unit);
        builder.t = p.o0.c.b("timeout", 120L, unit);
        builder.s = p.o0.c.b("timeout", 30L, unit);
        return new p.d0(builder);
    }
}
