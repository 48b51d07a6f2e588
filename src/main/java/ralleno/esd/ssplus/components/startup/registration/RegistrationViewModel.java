package ralleno.esd.ssplus.components.startup.registration;

import android.util.Patterns;

import app.i18n.SingleLiveEvent;
import app.profile.repo.ProfileRepo;
import app.registration.coroutines.ViewModelBooleanObserver;
import app.registration.coroutines.ViewModelRetryObserver;
import app.registration.coroutines.ViewModelSignalObserver;
import app.registration.coroutines.ViewModelTextObserver;

import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;
import ralleno.esd.ssplus.core.base.BaseViewModel;

import h.r.g0;

import m.r.c.j_2;
import m.w.e;

public final class RegistrationViewModel extends BaseViewModel {
  public final ProfileRepo profileRepo;
  public final SingleLiveEvent<RegistrationFragment.Destination> navigation = new SingleLiveEvent<>();
  public final g0<String> email = new g0<>();
  /**
   * Submit starts disabled and only changes when the form is validated.
   */
  public final g0<Boolean> submitEnabled = new g0<>(false);
  public final g0<String> password = new g0<>();
  public final g0<String> confirmPassword = new g0<>();
  public final g0<Boolean> termsAccepted = new g0<>(false);

  public RegistrationViewModel(ProfileRepo profileRepo) {
    this.profileRepo = profileRepo;
    // Each field gets its observer once, here, and every observer holds a reference to this view
    // model.
    email.g(new ViewModelRetryObserver(this));
    password.g(new ViewModelTextObserver(this));
    confirmPassword.g(new ViewModelSignalObserver(this));
    termsAccepted.g(new ViewModelBooleanObserver(this));
  }

  // Enables submit only for a valid e-mail, a matching password of at least 6 characters and accepted terms.
  public final void validateForm() {
    // A field with no value yet is read as an empty string, so validation can run before the user
    // has typed anything.
    String emailVal = email.d() != null ? e.I(email.d()).toString() : "";
    String passwordVal = password.d() != null ? e.I(password.d()).toString() : "";
    String confirmPasswordVal = confirmPassword.d() != null ? e.I(confirmPassword.d()).toString() : "";
    boolean emailValid =
        !e.o(emailVal) && Patterns.EMAIL_ADDRESS.matcher(emailVal).matches();
    boolean passwordValid =
        !e.o(passwordVal)
            && passwordVal.length() >= 6
            && j_2.a(confirmPasswordVal, passwordVal);
    // Terms that have never been set count as not accepted.
    Boolean terms = termsAccepted.d() != null ? termsAccepted.d() : false;
    submitEnabled.m(emailValid && passwordValid && terms);
  }
}
