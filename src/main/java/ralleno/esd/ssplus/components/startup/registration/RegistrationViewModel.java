/*
 * Keeps the registration form's inputs as LiveData and derives whether submitting is allowed. The
 * constructor attaches an observer, built with this view model, to each of the four input fields.
 * validateForm reads the current values of all four fields and writes the result to submitEnabled.
 */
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

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegistrationViewModel extends BaseViewModel {
  public final ProfileRepo profileRepo;
  public final SingleLiveEvent<RegistrationFragment.Destination> navigation = new SingleLiveEvent<>();
  public final MutableLiveData<String> email = new MutableLiveData<>();
  /**
   * Starts false, so submit stays disabled until validateForm first runs.
   */
  public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(false);
  public final MutableLiveData<String> password = new MutableLiveData<>();
  public final MutableLiveData<String> confirmPassword = new MutableLiveData<>();
  public final MutableLiveData<Boolean> termsAccepted = new MutableLiveData<>(false);

  public RegistrationViewModel(ProfileRepo profileRepo) {
    this.profileRepo = profileRepo;
    // observeForever has no lifecycle owner, so these observers stay attached for as long as the
    // LiveData objects are alive.
    email.observeForever(new ViewModelRetryObserver(this));
    password.observeForever(new ViewModelTextObserver(this));
    confirmPassword.observeForever(new ViewModelSignalObserver(this));
    termsAccepted.observeForever(new ViewModelBooleanObserver(this));
  }

  // Enables submit only for a valid e-mail, a matching password of at least 6 characters and accepted terms.
  public final void validateForm() {
    String emailVal = email.getValue() != null ? StringsKt.trim(email.getValue()).toString() : "";
    String passwordVal = password.getValue() != null ? StringsKt.trim(password.getValue()).toString() : "";
    String confirmPasswordVal = confirmPassword.getValue() != null ? StringsKt.trim(confirmPassword.getValue()).toString() : "";
    boolean emailValid =
        !StringsKt.isBlank(emailVal) && Patterns.EMAIL_ADDRESS.matcher(emailVal).matches();
    // Length is counted after trimming, so " abcde " has 5 characters and fails. The confirmation
    // is trimmed too, so "secret " matches "secret".
    boolean passwordValid =
        !StringsKt.isBlank(passwordVal)
            && passwordVal.length() >= 6
            && Intrinsics.areEqual(confirmPasswordVal, passwordVal);
    // A null value counts as terms not accepted.
    Boolean terms = termsAccepted.getValue() != null ? termsAccepted.getValue() : false;
    submitEnabled.setValue(emailValid && passwordValid && terms);
  }

  /** Ends the loading state a submit started, whatever the registration's result. */
  public final void onRegistrationFinished() {
    hideLoading();
  }
}
