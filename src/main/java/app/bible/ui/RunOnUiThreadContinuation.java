package app.bible.ui;

import m.Unit;
import m.o.Continuation;
import m.o.j.a.DebugMetadata;
import m.o.j.a.SuspendLambda;
import m.r.b.Function0;
import m.r.b.Function2;

@DebugMetadata(c = "ralleno.esd.ssplus.components.bible.ui.BibleChapterView$runOnUiThread$1", f = "BibleChapterView.kt", l = {}, m = "invokeSuspend")
public final class RunOnUiThreadContinuation extends SuspendLambda implements Function2 {
    // Each invocation runs this action once; the same action object is handed to every
    // continuation built by create.
    public final Function0<Unit> $action;

    public RunOnUiThreadContinuation(Function0<Unit> function0, Continuation<? super RunOnUiThreadContinuation> continuation) {
        super(2, continuation);
        this.$action = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RunOnUiThreadContinuation(this.$action, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a fresh continuation for this call and runs it at once.
        return ((RunOnUiThreadContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        j.h.b.a_2.M0(obj);
        // The action runs straight through and never suspends.
        $action.invoke();
        return Unit.INSTANCE;
    }
}
