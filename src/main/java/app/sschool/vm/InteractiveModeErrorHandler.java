package app.sschool.vm;

/**
 * Takes one argument and ignores it. Its only effect is starting a
 * DeleteHighlightsListContinuation for the stored view model and key.
 */
public final class InteractiveModeErrorHandler extends m.r.c.k_2 implements m.r.b.l_2 {

    public final SSchoolDayViewModel viewModel;
    public final String key;

    public InteractiveModeErrorHandler(SSchoolDayViewModel viewModel, String key) {
        super(1);
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(Object throwable) {
        j.h.b.a_2.d0(h.o.a_2.d(viewModel),
                null, null, new DeleteHighlightsListContinuation(viewModel, key, null), 3, null);

        return m.l_2.a;
    }

}
