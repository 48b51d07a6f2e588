/*
 * Holds the password-reset screen's state: an entered email, a loading flag that starts false, and
 * navigation events for the fragment, with the repository passed in at construction.
 */
package ralleno.esd.ssplus.components.startup.forgotPassword;

import androidx.lifecycle.MutableLiveData;

import app.i18n.SingleLiveEvent;
import app.profile.repo.ProfileRepo;
import app.startup.forgotpassword.ForgotPasswordEmailObserver;

import ralleno.esd.ssplus.components.startup.forgotPassword.ui.ForgotPasswordFragment;
import ralleno.esd.ssplus.core.base.BaseViewModel;

/**
 * 비밀번호 분실 ViewModel — 이메일 입력.
 */
public final class ForgotPasswordViewModel extends BaseViewModel {

    public final ProfileRepo profileRepository;

    public final SingleLiveEvent<ForgotPasswordFragment.Destination> navigationEvent = new SingleLiveEvent<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public final MutableLiveData<String> email = new MutableLiveData<>();

    /**
     * The email observer is attached with observeForever, so it is not tied to any screen
     * lifecycle and receives each value set on email.
     */
    public ForgotPasswordViewModel(ProfileRepo profileRepo) {
        // Assigned before this ViewModel is handed to the observer.
        this.profileRepository = profileRepo;
        // 이메일 입력 변화 관찰
        this.email.observeForever(new ForgotPasswordEmailObserver(this));
    }
}
