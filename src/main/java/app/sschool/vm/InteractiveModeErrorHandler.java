/*
 * Serves as a one-argument callback that, on each call, launches a coroutine in the view model's
 * viewModelScope running a new DeleteHighlightsListContinuation built with the view model and the
 * stored key.
 */
package app.sschool.vm;

public final class InteractiveModeErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SSchoolDayViewModel viewModel;
    public final String key;

    public InteractiveModeErrorHandler(SSchoolDayViewModel viewModel, String key) {
        super(1);
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(Object throwable) {
        // invoke returns Unit without waiting; the coroutine is cancelled if the view model is
        // cleared first.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteHighlightsListContinuation(viewModel, key).invoke(continuation));

        return kotlin.Unit.INSTANCE;
    }

}
