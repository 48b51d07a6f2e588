package app.common.ui;

import ralleno.esd.ssplus.core.base.BaseViewModel;

import h.r.h0;

public final class AppStateObserver implements h0 {

    public final BaseViewModel viewModel;

    public AppStateObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        BaseViewModel baseViewModel = this.viewModel;
        // The value must be a non-null Boolean. True is logged as going to the foreground and
        // false as going to the background.
        Boolean it = (Boolean) value;
        s.a.a_2.b(baseViewModel.getClass().getSimpleName());
        s.a.a_2.d.a("goes " + (it.booleanValue() ? "foreground" : "background"), new Object[0]);
    }
}
