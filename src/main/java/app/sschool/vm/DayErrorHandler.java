/*
 * Acts as a one-argument callback that, on each call, starts a coroutine in the view model's
 * viewModelScope to run updateHighlighting for the stored view model and highlight item.
 */
package app.sschool.vm;

import app.annotation.Highlight;

public final class DayErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SSchoolDayViewModel viewModel;
    public final Highlight item;

    public DayErrorHandler(SSchoolDayViewModel viewModel, Highlight item) {
        super(1);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke(Object throwable) {
        // launch returns at once without waiting for the job, and viewModelScope cancels the job
        // if the view model is cleared first.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HighlightsUpdateCoroutineKt.updateHighlighting(viewModel, item, continuation));
        return kotlin.Unit.INSTANCE;
    }
}
