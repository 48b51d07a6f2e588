package app.sschool.vm;

@m.o.j.a.e(c = "ralleno.esd.ssplus.components.sschool.SSchoolDayVm$setInteractiveModeEnabled$1",
        f = "SSchoolDayVm.kt",
        l = {},
        m = "invokeSuspend")
public final class SetInteractiveModeCoroutine extends m.o.j.a.h_2 implements m.r.b.p_2 {

    public final SSchoolDayViewModel viewModel;
    public final String dayId;
    public final boolean enabled;

    public SetInteractiveModeCoroutine(SSchoolDayViewModel viewModel, String dayId, boolean enabled, m.o.d_2<? super SetInteractiveModeCoroutine> continuation) {
        super(2, (m.o.d_2) continuation);
        this.viewModel = viewModel;
        this.dayId = dayId;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke runs a fresh instance with the same day and flag, so no state carries over
        // between runs.
        SetInteractiveModeCoroutine coroutine = new SetInteractiveModeCoroutine(viewModel, dayId, enabled, (m.o.d_2) continuation);
        m.l_2 unit = m.l_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j.h.b.a_2.M0(obj);
        // The day is reloaded first, and only then is the simplified setting written to the
        // profile.
        viewModel.onDayChanged(dayId);
        viewModel.profileRepo.getProfileSettingsApi().setSSSimplifiedEnabled(enabled);
        return m.l_2.a;
    }

    @Override
    public final m.o.d_2<m.l_2> create(Object obj, m.o.d_2<?> completion) {
        return (m.o.d_2<m.l_2>) (m.o.d_2) new SetInteractiveModeCoroutine(viewModel, dayId, enabled, (m.o.d_2) completion);
    }
}
