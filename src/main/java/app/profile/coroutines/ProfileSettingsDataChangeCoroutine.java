package app.profile.coroutines;

import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;

import j.h.b.a_2;

/**
 * This body has no suspension points, so it runs straight through and completes in one call.
 */
@m.o.j.a.e(c = "ralleno.esd.ssplus.components.profile.ProfileSettingsVm$onDataChangeListener$1$1", f = "ProfileSettingsVm.kt", l = {}, m = "invokeSuspend")
public final class ProfileSettingsDataChangeCoroutine extends m.o.j.a.h_2 implements m.r.b.p_2 {
    public final ProfileSettingsVm viewModel;

    public ProfileSettingsDataChangeCoroutine(ProfileSettingsVm profileSettingsVm, m.o.d_2 completion) {
        super(2, completion);
        this.viewModel = profileSettingsVm;
    }

    @Override
    public final m.o.d_2<m.l_2> create(Object obj, m.o.d_2<?> completion) {
        // Every launch gets a fresh instance that carries over only the view model.
        return (m.o.d_2<m.l_2>) (m.o.d_2) new ProfileSettingsDataChangeCoroutine(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ProfileSettingsDataChangeCoroutine) create(scope, (m.o.d_2) completion)).invokeSuspend(m.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.M0(obj);
        ProfileSettingsVm profileSettingsVm = this.viewModel;
        // Re-reads the current version id from the repo and publishes it to currentVersionSource.
        profileSettingsVm.currentVersionSource.j(profileSettingsVm.bibleRepo.getCurrentVersionId());
        return m.l_2.a;
    }
}
