package app.feed.di;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l.a.a_2;

import m.r.c.j_2;

import p.a0;
import p.d0;

import r.z;

/**
 * Every get() builds a new client and retrofit, so nothing is shared between calls.
 */
public final class ApiRetrofitFactory implements a_2 {
    public final AppModule appModule;

    @java.lang.Override
    public Object get() {
        Objects.requireNonNull(appModule);
        z.b retrofitBuilder = new z.b();
        retrofitBuilder.a("https://api.example/");

        r.e0.a.a_2 converterFactory = r.e0.a.a_2.c();
        retrofitBuilder.d.add(converterFactory);

        ArrayList<a0> interceptorsMutableList = new ArrayList<>();

        d0.a_2 clientBuilder = new d0.a_2();
        TimeUnit unit = TimeUnit.SECONDS;
        j_2.e(unit, "unit");
        // All three client timeouts are set to 30 seconds.
        clientBuilder.r = p.o0.c.b("timeout", 30L, unit);
        j_2.e(unit, "unit");
        clientBuilder.t = p.o0.c.b("timeout", 30L, unit);
        j_2.e(unit, "unit");
        clientBuilder.s = p.o0.c.b("timeout", 30L, unit);

        // Only interceptors added to this list before the loop end up on the client.
        for (a0 interceptor : interceptorsMutableList) {
            j_2.e(interceptor, "interceptor");
            clientBuilder.c_3.add(interceptor);
        }

        d0 client = new d0(clientBuilder);
        // The client must be attached before build(), otherwise the timeouts above have no effect.
        retrofitBuilder.c(client);

        z retrofit = retrofitBuilder.b();
        j_2.d(retrofit,
                "Builder()\n            .baseUrl(BuildConfig.APP_API_BASE_URL)\n            .addConverterFactory(GsonConverterFactory.create())\n            .client(OkHttpClientFactory.create())\n            .build()");
        return retrofit;
    }

    public ApiRetrofitFactory(AppModule appModule) {
        this.appModule = appModule;
    }
}
