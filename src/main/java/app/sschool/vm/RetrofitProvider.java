package app.sschool.vm;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Every get() builds a new client and a new instance. Nothing is cached here, so sharing one
 * instance is up to the caller.
 */
public final class RetrofitProvider implements l.a.a_2 {

    public final SSchoolModule module;

    public RetrofitProvider(SSchoolModule instance) {
        this.module = instance;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        r.z.b builder = new r.z.b();
        builder.a("https://api.example/");
        ArrayList interceptors = new ArrayList<>();
        p.d0.a_2 clientBuilder = new p.d0.a_2();
        // connect, read and write timeouts of 30 seconds
        TimeUnit unit = TimeUnit.SECONDS;
        m.r.c.j_2.e(unit, "unit");
        clientBuilder.r = p.o0.c.b("timeout", 30L, unit);
        m.r.c.j_2.e(unit, "unit");
        clientBuilder.t = p.o0.c.b("timeout", 30L, unit);
        m.r.c.j_2.e(unit, "unit");
        clientBuilder.s = p.o0.c.b("timeout", 30L, unit);
        for (p.a0 interceptor : (ArrayList<p.a0>) interceptors) {
            m.r.c.j_2.e(interceptor, "interceptor");
            clientBuilder.c_3.add(interceptor);
        }
        builder.c(new p.d0(clientBuilder));
        r.e0.a.a_2 converterFactory = r.e0.a.a_2.c();
        builder.d.add(converterFactory);
        r.z retrofit = builder.b();
        m.r.c.j_2.d(retrofit,
                "Builder()\n            .baseUrl(BuildConfig.APP_API_BASE_URL)\n            .client(OkHttpClientFactory.create())\n            .addConverterFactory(GsonConverterFactory.create())\n            .build()");
        return retrofit;
    }
}
