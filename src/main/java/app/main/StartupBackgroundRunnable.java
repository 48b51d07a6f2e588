/*
 * Sets the activity window's background to the bg_startup_main drawable each time it runs, keeping
 * only a reference to the activity for that.
 */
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
        Window window = mainActivity.getWindow();
        window.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(mainActivity, ralleno.esd.bag.R.drawable.bg_startup_main));
    }
}
