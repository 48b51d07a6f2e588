/*
 * Keeps the suspended state of SSchoolVm.refreshGuides. result stores the value a resume delivers
 * and label records where to continue. invokeSuspend re-enters refreshGuides with this object so
 * that it picks up from that point.
 */
package app.sschool.vm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ralleno.esd.ssplus.components.sschool.SSchoolVm", f = "SSchoolVm.kt", l = {78, 78, 79}, m = "fetchGuideList")
public final class FetchGuideListContinuation extends ContinuationImpl {

    public Object savedValue;
    public Object result;
    public int label;
    public final SSchoolVm viewModel;

    // The caller's continuation is passed up as the completion, which is resumed once
    // refreshGuides finishes.
    public FetchGuideListContinuation(SSchoolVm viewModel, Continuation<? super FetchGuideListContinuation> continuation) {
        super((Continuation) continuation);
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
