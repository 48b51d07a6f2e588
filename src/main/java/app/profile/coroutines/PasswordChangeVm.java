package app.profile.coroutines;

import app.i18n.SingleLiveEvent;
import app.profile.repo.ProfileRepo;

import h.r.p0;

import n.a.d1;

public final class PasswordChangeVm extends p0 {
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
        // Both fields start empty, so the confirmation check fails until the user enters input.
        this.password = "";
        this.confirmPassword = "";
    }

    /**
     * True only when the password has at least 6 characters and equals the confirmation; "abc12"
     * fails, "abc123" typed twice passes.
     */
    public static final boolean isPasswordConfirmed(PasswordChangeVm vm) {
        return vm.password.length() >= 6 && m.r.c.j_2.a(vm.password, vm.confirmPassword);
    }

    /**
     * Returns the launched job; the change itself is done in ChangePasswordSuspend.
     */
    public static final d1 launchSave(PasswordChangeVm vm) {
        return j.h.b.a_2.d0(h.o.a_2.d(vm), n.a.k0.c, null, new ChangePasswordSuspend(vm, null), 2, null);
    }
}
