/*
 * Holds the two password fields for a password-change screen, checks them, and launches the save
 * on the IO dispatcher inside viewModelScope, so the job is cancelled when the view model is
 * cleared. The save itself is ChangePasswordSuspendKt.changePassword, which receives the whole
 * view model.
 */
package app.profile.coroutines;

import app.i18n.SingleLiveEvent;
import app.profile.repo.ProfileRepo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordChangeVm extends ViewModel {
    public final SingleLiveEvent<Void> errorEvent;
    public String password;
    public String confirmPassword;
    public final ProfileRepo profileRepository;
    public final SingleLiveEvent<Void> loadingEvent;
    public final SingleLiveEvent<Integer> resultCodeEvent;
    public final SingleLiveEvent<Void> successEvent;

    public PasswordChangeVm(ProfileRepo profileRepo) {
        this.profileRepository = profileRepo;
        this.resultCodeEvent = new SingleLiveEvent<>();
        this.successEvent = new SingleLiveEvent<>();
        this.errorEvent = new SingleLiveEvent<>();
        this.loadingEvent = new SingleLiveEvent<>();
        // Starting empty keeps isPasswordConfirmed false until both fields are filled in.
        this.password = "";
        this.confirmPassword = "";
    }

    /**
     * True only when password has at least 6 characters and equals confirmPassword exactly;
     * abc123/abc123 passes, abc12/abc12 fails on length, and abc123/abc124 fails on match.
     */
    public final boolean isPasswordConfirmed() {
        PasswordChangeVm vm = this;
        return vm.password.length() >= 6 && Intrinsics.areEqual(vm.password, vm.confirmPassword);
    }

    public final Job launchSave() {
        PasswordChangeVm vm = this;
        // The returned Job lets callers cancel or join the save; CoroutineStart.DEFAULT schedules
        // it right away.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ChangePasswordSuspendKt.changePassword(vm, continuation));
    }
}
