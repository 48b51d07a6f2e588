/*
 * Runs the interactive-mode change for one day: it first reports the day to the view model through
 * onDayChanged, then stores the enabled flag in the profile settings through
 * setSSSimplifiedEnabled.
 */
package app.sschool.vm;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ralleno.esd.ssplus.components.sschool.SSchoolDayVm$setInteractiveModeEnabled$1",
        f = "SSchoolDayVm.kt",
        l = {},
        m = "invokeSuspend")
public final class SetInteractiveModeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final SSchoolDayViewModel viewModel;
    public final String dayId;
    public final boolean enabled;

    public SetInteractiveModeCoroutine(SSchoolDayViewModel viewModel, String dayId, boolean enabled, kotlin.coroutines.Continuation<? super SetInteractiveModeCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.dayId = dayId;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new instance is built for each call so every run has its own state; the body has no
        // suspension point, so invokeSuspend finishes before invoke returns Unit.
        SetInteractiveModeCoroutine coroutine = new SetInteractiveModeCoroutine(viewModel, dayId, enabled, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure; the Unit passed in from invoke goes straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        // onDayChanged runs before the setting is saved, so if it throws, the profile setting
        // stays unchanged.
        viewModel.onDayChanged(dayId);
        viewModel.getProfileRepository().getProfileSettingsApi().setSSSimplifiedEnabled(enabled);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetInteractiveModeCoroutine(viewModel, dayId, enabled, (kotlin.coroutines.Continuation) completion);
    }
}
