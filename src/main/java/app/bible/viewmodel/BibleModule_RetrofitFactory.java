/*
 * Provider that builds a new Retrofit client on every get, with a base URL from
 * app.network.BaseUrls.get and a Gson converter. It keeps no instance between calls. A null module
 * throws before anything is built.
 */
package app.bible.viewmodel;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BibleModule_RetrofitFactory implements Provider<Retrofit> {
  public final BibleModule module;

  public BibleModule_RetrofitFactory(BibleModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    Objects.requireNonNull(module);
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(app.network.BaseUrls.get("https://api.example/"));
    retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
    builder.addConverterFactory(converterFactory);
    Retrofit retrofit = builder.build();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .baseUrl(BuildConfig.BIBLE_API_BASE_URL)\n            .addConverterFactory(GsonConverterFactory.create())\n            .build()");
    return retrofit;
  }
}
