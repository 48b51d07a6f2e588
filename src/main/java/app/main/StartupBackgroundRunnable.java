package app.main;

import android.view.Window;

import ralleno.esd.ssplus.core.MainActivity;

public final class StartupBackgroundRunnable implements Runnable {
    public final MainActivity activity;

    public StartupBackgroundRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        m.u.f<Object>[] kPropertyArr = MainActivity.bindingProperties;
        Window window = mainActivity.getWindow();
        Object unused = h.i.d.a_2.a;
        window.setBackgroundDrawable(h.i.d.a_2.c.b(mainActivity, ralleno.esd.bag.R.drawable.bg_startup_main));
    }
}
