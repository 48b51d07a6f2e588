package app.main;

import ralleno.esd.ssplus.core.MainActivityViewModel;

import h.r.h0;

import n.a.k0;

public final class NetworkStateObserver implements h0 {
    public final MainActivityViewModel viewModel;

    public NetworkStateObserver(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }

    @Override
    public final void a(Object obj) {
        MainActivityViewModel mainActivityViewModel = this.viewModel;
        Boolean connected = (Boolean) obj;
        // A null value throws when unboxed. Every connected emission launches a new
        // ProfileUpdateCoroutine. A disconnect only logs and cancels nothing here.
        if (connected) {
            s.a.a_2.d.f("Network connected", new Object[0]);
            j.h.b.a_2.d0(h.o.a_2.d(mainActivityViewModel), k0.c, null, new ProfileUpdateCoroutine(mainActivityViewModel, null), 2, null);
            return;
        }
        s.a.a_2.d.f("Network disconnected", new Object[0]);
    }
}
