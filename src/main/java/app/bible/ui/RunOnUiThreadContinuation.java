/*
 * Suspend lambda whose body runs a stored action once and returns Unit. A coroutine start calls
 * invoke, which builds a fresh instance through create with the given continuation and runs
 * invokeSuspend on it. Each start therefore has its own state while sharing the one action.
 */
package app.bible.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ralleno.esd.ssplus.components.bible.ui.BibleChapterView$runOnUiThread$1", f = "BibleChapterView.kt", l = {}, m = "invokeSuspend")
public final class RunOnUiThreadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $action;

    public RunOnUiThreadContinuation(Function0<Unit> function0, Continuation<? super RunOnUiThreadContinuation> continuation) {
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.$action = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunOnUiThreadContinuation(this.$action, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((RunOnUiThreadContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resumed value, so the action does not run after an
        // error.
        kotlin.ResultKt.throwOnFailure(obj);
        $action.invoke();
        return Unit.INSTANCE;
    }
}
