package app.main;

import androidx.navigation.NavController;

import app.common.ui.MessageData;

import ralleno.esd.ssplus.core.MainActivity;

import h.r.h0;
import h.v.s_2;

/**
 * Handles a logout emission: optional error toast, hidden bottom navigation, then a return to the
 * welcome screen.
 */
public final class LogoutObserver implements h0 {
    public final MainActivity activity;

    public LogoutObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean showError = (Boolean) obj;
        m.u.f<Object>[] kPropertyArr = MainActivity.bindingProperties;
        // A null flag throws when unboxed. False skips only the toast.
        if (showError) {
            mainActivity.showMessage(new MessageData.LocalizedToastMessage(ralleno.esd.bag.R.string.authorization_error_logout));
        }
        mainActivity.setBottomNavVisible(false);
        mainActivity.getBinding().drawerSlider.getSelectExtension().l();
        NavController findNavControllerOrNull = h.o.a_2.c(h.i.c.c.d(mainActivity, ralleno.esd.bag.R.id.main_host_fragment));
        if (findNavControllerOrNull != null) {
            // Go back to the welcome screen, popping everything up to and including it.
            findNavControllerOrNull.g(ralleno.esd.bag.R.id.welcomeFragment, null,
                    new s_2(false, ralleno.esd.bag.R.id.welcomeFragment, true, -1, -1, -1, -1), null);
            return;
        }
        // Without a NavController on the host view, logout cannot navigate and throws instead.
        throw new IllegalStateException("Activity " + mainActivity + " does not have a NavController set on 2131296717");
    }
}
