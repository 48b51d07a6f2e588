/*
 * Builds the Retrofit client for the study API each time get runs. The base URL comes from a
 * string resource passed through BaseUrls.get, responses are converted with Gson, and requests go
 * through an OkHttp client with fixed timeouts. The module is held only so it can be checked for
 * null.
 */
package app.study;

import android.content.Context;

import ralleno.esd.bag.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class StudyApiProvider implements Provider {
  public final StudyModule module;

  public final Provider<Context> contextProvider;

  public StudyApiProvider(StudyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    StudyModule studyModule = this.module;
    Context context = this.contextProvider.get();
    // Both checks run before anything is built, so a null module or context throws at once and no
    // client is configured.
    Objects.requireNonNull(studyModule);
    Intrinsics.checkNotNullParameter(context, "context");
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(app.network.BaseUrls.get(context.getString(R.string.study_api_base_url)));
    GsonConverterFactory create = GsonConverterFactory.create();
    builder.addConverterFactory(create);
    ArrayList<Interceptor> arrayList = new ArrayList<>();
    OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
    // The same value, 30 seconds, is used for the connect, write and read timeouts.
    long timeout = 30;
    TimeUnit timeUnit = TimeUnit.SECONDS;
    builder2.connectTimeout(timeout, timeUnit);
    builder2.writeTimeout(timeout, timeUnit);
    builder2.readTimeout(timeout, timeUnit);
    Iterator<Interceptor> it = arrayList.iterator();
    while (it.hasNext()) {
      Interceptor next = it.next();
      builder2.addInterceptor(next);
    }
    builder.client(builder2.build());
    // Each call returns a new Retrofit instance, because nothing is cached in this provider.
    Retrofit build = builder.build();
    Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .baseUrl(context.getString(R.string.study_api_base_url))\n            .addConverterFactory(GsonConverterFactory.create())\n            .client(OkHttpClientFactory.create())\n            .build()");
    return build;
  }
}
