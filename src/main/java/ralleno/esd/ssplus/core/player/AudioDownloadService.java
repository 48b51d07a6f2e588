package ralleno.esd.ssplus.core.player;

import android.app.Notification;
import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import app.cache.MediaManager;

import ralleno.esd.bag.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Downloads a day's audio into the shared media cache (MediaManager); while downloads run, it is a
 * foreground service with a progress notification.
 */
public final class AudioDownloadService extends DownloadService {

    public DownloadManager downloadManager;
    public DownloadNotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        // Uses the same channel id that the constructor passes to the superclass.
        notificationHelper = new DownloadNotificationHelper(this, "download_channel");
        Context appContext = this;
        Intrinsics.checkNotNullParameter(appContext, "context");

        // Lazily create the shared media manager
        if (MediaManager.instance == null) {
            Context context = appContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
            // Built from the application context so the shared instance does not hold on to this
            // service.
            MediaManager.instance = new MediaManager(context, null);
        }
        MediaManager mediaManager = MediaManager.instance;
        Intrinsics.checkNotNull(mediaManager);
        downloadManager = mediaManager.downloadManager;
        // Both fields are assigned before super.onCreate() runs.
        super.onCreate();
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * No scheduler: a download waiting for the network resumes when the service runs again.
     */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        return notificationHelper.buildProgressNotification(this, R.drawable.exo_notification_small_icon, null, null, downloads);
    }

    public AudioDownloadService() {
        super(1, 1000L, "download_channel", R.string.download_notification_channel_name, 0);
    }
}
