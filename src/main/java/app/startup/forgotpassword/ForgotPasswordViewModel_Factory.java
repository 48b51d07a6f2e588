/*
 * Builds a new ForgotPasswordViewModel on each get call, asking the injected provider for its
 * ProfileRepo at that moment rather than when the factory is made.
 */
package app.startup.forgotpassword;

import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.startup.forgotPassword.ForgotPasswordViewModel;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Provider {
  public final Provider<ProfileRepo> repositoryProvider;

  public ForgotPasswordViewModel_Factory(Provider<ProfileRepo> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new ForgotPasswordViewModel(repositoryProvider.get());
  }
}
