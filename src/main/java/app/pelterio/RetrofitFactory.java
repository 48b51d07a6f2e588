package app.pelterio;

import java.util.Objects;

import m.r.c.j_2;

import r.z;

/**
 * Every get() builds a separate client; nothing here caches it.
 */
public final class RetrofitFactory implements l.a.a_2 {
    public final PelteRioModule module;

    public RetrofitFactory(PelteRioModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        z.b builder = new z.b();
        builder.a("https://content-api.example/");
        r.e0.a.a_2 converterFactory = r.e0.a.a_2.c();
        // The converter must be added before build() for the returned client to use it.
        builder.d.add(converterFactory);
        z retrofit = builder.b();
        j_2.d(retrofit,
                "Builder()\n            .baseUrl(BuildConfig.BIBLE_API_BASE_URL)\n            .addConverterFactory(GsonConverterFactory.create())\n            .build()");
        return retrofit;
    }
}
