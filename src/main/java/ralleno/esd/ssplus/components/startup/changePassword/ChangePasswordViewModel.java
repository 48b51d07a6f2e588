/*
 * Holds the three change-password inputs as LiveData and derives from them whether submitting is
 * allowed and which input rule is broken. The fragment writes each field's text into
 * passwordFromEmail, newPassword and passwordRepeat. updateSubmitEnabled recomputes
 * isSubmitEnabled from all three, and validate reports the first broken rule as a field message
 * through showMessage. navigationEvents carries destinations to the fragment.
 */
package ralleno.esd.ssplus.components.startup.changePassword;

import androidx.lifecycle.MutableLiveData;

import app.common.ui.MessageData;
import app.profile.repo.ProfileRepo;
import app.startup.password.ChangePasswordStateListener;
import app.startup.password.ChangePasswordStateObserver;
import app.startup.password.ChangePasswordStateWatcher;
import app.i18n.SingleLiveEvent;

import ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment;
import ralleno.esd.ssplus.core.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChangePasswordViewModel extends BaseViewModel {
    public final SingleLiveEvent<ChangePasswordFragment.Destination> navigationEvents;

    public final ProfileRepo profileRepository;

    /**
     * Raw, untrimmed text of each input. Each is null until its first edit, and every reader here
     * treats null as an empty string.
     */
    public final MutableLiveData<String> newPassword;
    public final MutableLiveData<String> passwordFromEmail;
    public final MutableLiveData<String> passwordRepeat;
    public final MutableLiveData<Boolean> isSubmitEnabled;

    /**
     * Trims all three inputs and turns submit on only when the emailed password is non-blank and
     * the new password has at least 6 characters and equals its repeat. For example "abc123 " and
     * "abc123" both trim to "abc123", length 6, so the button turns on, while "abc12" leaves it
     * off. Every call sets a value, so active observers are notified even when the result did not
     * change.
     */
    public final void updateSubmitEnabled() {
        String emailText;
        String passwordText;
        String passwordRepeatText;

        String str = this.passwordFromEmail.getValue();
        if (str == null || (emailText = StringsKt.trim(str).toString()) == null) {
            emailText = "";
        }
        String rawPassword = this.newPassword.getValue();

        if (rawPassword == null || (passwordText = StringsKt.trim(rawPassword).toString()) == null) {
            passwordText = "";
        }
        String rawPasswordRepeat = this.passwordRepeat.getValue();

        if (rawPasswordRepeat == null || (passwordRepeatText = StringsKt.trim(rawPasswordRepeat).toString()) == null) {
            passwordRepeatText = "";
        }

        if (!StringsKt.isBlank(emailText) && !StringsKt.isBlank(passwordText) && passwordText.length() >= 6 && Intrinsics.areEqual(passwordText, passwordRepeatText)) {
            this.isSubmitEnabled.setValue(true);
        } else {
            this.isSubmitEnabled.setValue(false);
        }
    }

    /**
     * Shows the first broken rule on its field (an i18n key as the message): the new password needs
     * 6 characters or more, the repeat must equal it. Returns whether both rules hold.
     */
    public final boolean validate() {
        // Both values are trimmed, so a leading or trailing space neither counts toward the
        // 6-character minimum nor breaks equality.
        String password = this.newPassword.getValue() == null ? "" : StringsKt.trim(this.newPassword.getValue()).toString();
        String repeat = this.passwordRepeat.getValue() == null ? "" : StringsKt.trim(this.passwordRepeat.getValue()).toString();

        if (password.length() < 6) {
            this.showMessage(new MessageData.FieldMessage(ChangePasswordFragment.Field.NEW_PASSWORD.getFieldName(), "profile_change_password_length_error"));
            return false;
        }
        if (!Intrinsics.areEqual(password, repeat)) {
            // This field name has no Field entry, so the fragment's observer sends it to the third
            // input through its fallback branch.
            this.showMessage(new MessageData.FieldMessage("newPasswordRepeatField", "profile_change_password_unequal_error"));
            return false;
        }
        return true;
    }

    public ChangePasswordViewModel(ProfileRepo profileRepo) {
        Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
        this.navigationEvents = new SingleLiveEvent<>();
        // Starts false, so submit stays inactive until updateSubmitEnabled sets otherwise.
        this.isSubmitEnabled = new MutableLiveData<>(false);
        this.passwordFromEmail = new MutableLiveData<>();
        this.newPassword = new MutableLiveData<>();
        this.passwordRepeat = new MutableLiveData<>();

        this.profileRepository = profileRepo;
        // observeForever attaches each observer without a lifecycle owner, so it receives every
        // change for as long as it stays registered. Each observer is built around this view
        // model.
        passwordFromEmail.observeForever(new ChangePasswordStateWatcher(this));
        newPassword.observeForever(new ChangePasswordStateObserver(this));
        passwordRepeat.observeForever(new ChangePasswordStateListener(this));
    }
}
