/*
 * Supplies GuideLoader objects for dependency injection: every get() asks the stored provider for
 * a Retrofit and passes it to newInstance, which builds a new GuideLoader around it.
 */
package app.guide;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GuideApiFactory implements Provider<GuideLoader> {
  private final Provider<Retrofit> retrofitProvider;

  public GuideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static GuideApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new GuideApiFactory(retrofitProvider);
  }

  public static GuideLoader newInstance(Retrofit retrofit) {
    return new GuideLoader(retrofit);
  }

  @Override
  public GuideLoader get() {
    return newInstance(retrofitProvider.get());
  }
}
