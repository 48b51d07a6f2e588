package app.sschool.vm;

@m.o.j.a.e(c = "ralleno.esd.ssplus.components.sschool.SSchoolVm", f = "SSchoolVm.kt", l = {61, 66}, m = "getDayContent")
public final class GetDayContentContinuation extends m.o.j.a.c {

    public Object savedValue;
    public Object result;
    public int label;
    public final SSchoolVm viewModel;

    public GetDayContentContinuation(SSchoolVm viewModel, m.o.d_2<? super GetDayContentContinuation> continuation) {
        super((m.o.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the label so the suspend function resumes from this continuation
        this.label |= Integer.MIN_VALUE;
        return SSchoolVm.loadTodayDay(viewModel, this);
    }
}
