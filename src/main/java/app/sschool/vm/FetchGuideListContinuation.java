package app.sschool.vm;

@m.o.j.a.e(c = "ralleno.esd.ssplus.components.sschool.SSchoolVm", f = "SSchoolVm.kt", l = {78, 78, 79}, m = "fetchGuideList")
public final class FetchGuideListContinuation extends m.o.j.a.c {

    public Object savedValue;
    public Object result;
    public int label;
    public final SSchoolVm viewModel;

    public FetchGuideListContinuation(SSchoolVm viewModel, m.o.d_2<? super FetchGuideListContinuation> continuation) {
        super((m.o.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the label so the suspend function resumes from this continuation
        this.label |= Integer.MIN_VALUE;
        return SSchoolVm.refreshGuides(viewModel, this);
    }
}
