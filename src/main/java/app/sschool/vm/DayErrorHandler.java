package app.sschool.vm;

import app.annotation.Highlight;

/**
 * Takes one argument and ignores it. Its only effect is starting a HighlightsUpdateCoroutine for
 * the stored view model and item.
 */
public final class DayErrorHandler extends m.r.c.k_2 implements m.r.b.l_2 {

    public final SSchoolDayViewModel viewModel;
    public final Highlight item;

    public DayErrorHandler(SSchoolDayViewModel viewModel, Highlight item) {
        super(1);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke(Object throwable) {
        j.h.b.a_2.d0(h.o.a_2.d(viewModel),
                null, null, new HighlightsUpdateCoroutine(viewModel, item, null), 3, null);
        return m.l_2.a;
    }
}
