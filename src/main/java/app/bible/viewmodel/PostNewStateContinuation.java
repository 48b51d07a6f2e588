package app.bible.viewmodel;

@m.o.j.a.e(
    c = "ralleno.esd.ssplus.components.bible.BibleViewModel",
    f = "BibleViewModel.kt",
    l = {94, 95, 96, 97, 98},
    m = "postNewState")
public final class PostNewStateContinuation extends m.o.j.a.c {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final /* synthetic */ BibleViewModel this$0;

    public PostNewStateContinuation(BibleViewModel bibleViewModel, m.o.d_2<? super PostNewStateContinuation> continuation) {
        super((m.o.d_2) continuation);
        this.this$0 = bibleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks that the suspended call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return BibleViewModel.reloadCurrentLinkData(this.this$0, this);
    }
}
