/*
 * Continuation for a suspending call on BibleViewModel. It holds the suspended call's saved
 * values, the resume result and the label that records where to continue. When resumed,
 * invokeSuspend stores the result and re-enters reloadCurrentLinkData with itself, and that method
 * reads label and result to pick up where it stopped.
 */
package app.bible.viewmodel;

@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "ralleno.esd.ssplus.components.bible.BibleViewModel",
    f = "BibleViewModel.kt",
    l = {94, 95, 96, 97, 98},
    m = "postNewState")
public final class PostNewStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final /* synthetic */ BibleViewModel this$0;

    public PostNewStateContinuation(BibleViewModel bibleViewModel, kotlin.coroutines.Continuation<? super PostNewStateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = bibleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reloadCurrentLinkData(this);
    }
}
