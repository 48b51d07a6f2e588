package app.main;

import ralleno.esd.ssplus.core.MainActivity;
import ralleno.esd.ssplus.core.MainActivityViewModel;

import h.r.h0;

/**
 * Passes each observed flag unchanged to logOut.
 */
public final class ViewModelStateObserver implements h0 {
    public final MainActivity activity;

    public ViewModelStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean value = (Boolean) obj;
        m.u.f<Object>[] kPropertyArr = MainActivity.bindingProperties;
        MainActivityViewModel mainActivityViewModel = mainActivity.viewModel;
        // viewModel must be assigned before any emission, otherwise this ends by throwing.
        if (mainActivityViewModel != null) {
            mainActivityViewModel.logOut(value);
            return;
        }
        m.r.c.j_2.l("viewModel");
        throw null;
    }
}
