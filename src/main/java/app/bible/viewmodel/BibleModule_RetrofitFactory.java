package app.bible.viewmodel;

import java.util.Objects;

import l.a.a_2;

import r.z;

public final class BibleModule_RetrofitFactory implements a_2<z> {
  public final BibleModule module;

  public BibleModule_RetrofitFactory(BibleModule module) {
    this.module = module;
  }

  @Override
  public z get() {
    Objects.requireNonNull(module);
    z.b builder = new z.b();
    builder.a("https://api.example/");
    r.e0.a.a_2 converterFactory = r.e0.a.a_2.c();
    builder.d.add(converterFactory);
    z retrofit = builder.b();
    m.r.c.j_2.d(retrofit, "Builder()\n            .baseUrl(BuildConfig.BIBLE_API_BASE_URL)\n            .addConverterFactory(GsonConverterFactory.create())\n            .build()");
    return retrofit;
  }
}
