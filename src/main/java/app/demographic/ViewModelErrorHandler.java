package app.demographic;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;

import m.r.b.l_2;

public final class ViewModelErrorHandler extends m.r.c.k_2 implements l_2 {
    public final DemographicViewModel viewModel;

    public ViewModelErrorHandler(DemographicViewModel demographicViewModel) {
        super(1);
        this.viewModel = demographicViewModel;
    }

    @Override
    public Object invoke(Object throwable) {
        // The throwable is ignored, so every failure reaches handleError the same way, whatever
        // its type.
        this.viewModel.handleError();
        return m.l_2.a;
    }
}
