/*
 * Copies the Bible repo's current version id into the view model's current-version source, as a
 * coroutine body that runs straight through without suspending. invoke creates a fresh instance
 * bound to the given continuation and calls its invokeSuspend with Unit.
 */
package app.profile.coroutines;

import ralleno.esd.ssplus.components.profile.ProfileSettingsVm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ralleno.esd.ssplus.components.profile.ProfileSettingsVm$onDataChangeListener$1$1", f = "ProfileSettingsVm.kt", l = {}, m = "invokeSuspend")
public final class ProfileSettingsDataChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileSettingsVm viewModel;

    public ProfileSettingsDataChangeCoroutine(ProfileSettingsVm profileSettingsVm, Continuation completion) {
        super(2, completion);
        this.viewModel = profileSettingsVm;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Only the view model is captured, so a new instance needs nothing else to run.
        return (Continuation<Unit>) (Continuation) new ProfileSettingsDataChangeCoroutine(this.viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ProfileSettingsDataChangeCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before anything is read.
        ResultKt.throwOnFailure(obj);
        ProfileSettingsVm profileSettingsVm = this.viewModel;
        // Reads the id at the moment the coroutine runs, so the posted value reflects the repo
        // state then, not when it was launched.
        profileSettingsVm.getCurrentVersionSource().postValue(profileSettingsVm.getBibleRepo().getCurrentVersionId());
        return Unit.INSTANCE;
    }
}
