package ralleno.esd.ssplus.core.player;

import android.content.Context;

import app.cache.MediaManager;

import ralleno.esd.bag.R;

import j.g.a.b.g1.i_2;
import j.g.a.b.g1.l_2;
import j.g.a.b.l1.g_2;

import m.r.c.j_2;

public final class AudioDownloadService extends l_2 {

    public i_2 downloadManager;
    public g_2 notificationHelper;

    @Override
    public void onCreate() {
        // Uses the same channel id that the constructor passes to the superclass.
        notificationHelper = new g_2(this, "download_channel");
        Context appContext = this;
        j_2.e(appContext, "context");

        // Lazily create the shared media manager
        if (MediaManager.instance == null) {
            Context context = appContext.getApplicationContext();
            j_2.d(context, "context.applicationContext");
            // Built from the application context so the shared instance does not hold on to this
            // service.
            MediaManager.instance = new MediaManager(context, null);
        }
        MediaManager mediaManager = MediaManager.instance;
        j_2.c(mediaManager);
        downloadManager = mediaManager.downloadManager;
        // Both fields are assigned before super.onCreate() runs.
        super.onCreate();
    }

    public AudioDownloadService() {
        super(1, 1000L, "download_channel", R.string.download_notification_channel_name, 0);
    }
}
