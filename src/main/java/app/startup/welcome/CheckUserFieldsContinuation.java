/*
 * Keeps the state of a suspended WelcomeViewModel coroutine call. When it is resumed,
 * invokeSuspend stores the delivered value and re-enters WelcomeViewModel.routeAfterProfileCheck,
 * passing this same object, whose public mutable fields that method can read and update.
 */
package app.startup.welcome;

import ralleno.esd.ssplus.components.startup.welcome.WelcomeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Продолжение выполнения другой функции
 * [WelcomeViewModel]
 */
@DebugMetadata(c = "ralleno.esd.ssplus.components.startup.welcome.WelcomeViewModel", f = "WelcomeViewModel.kt", l = {46, 53}, m = "checkUserFields")
public final class CheckUserFieldsContinuation extends ContinuationImpl {
    public Object savedA;
    public Object result;
    public int labelState;
    public final WelcomeViewModel model;

    public CheckUserFieldsContinuation(final WelcomeViewModel viewModel, final Continuation<? super CheckUserFieldsContinuation> completion) {
        super((Continuation) completion);

        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Sets only the top bit, which makes labelState negative while its lower bits keep their
        // value.
        this.labelState |= 0x80000000;
        return WelcomeViewModel.routeAfterProfileCheck(this.model, this);
    }
}
