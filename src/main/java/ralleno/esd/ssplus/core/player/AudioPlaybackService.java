/*
 * Runs one ExoPlayer inside a lifecycle-aware service. A client that binds gets the service
 * through AudioServiceBinder and calls play with an AudioMetadata, which becomes currentMetadata
 * and whose media source is loaded. Player errors, player state changes and the cancelling of the
 * media notification are turned into DownloadState values on the static playbackEvents, each
 * tagged with the current day id. onCreate must run before play or getExoPlayer, because it builds
 * the player, its listener and the PlayerNotificationManager. That manager's posts move the
 * service into and out of the foreground, and onDestroy detaches it before releasing the player.
 */
package ralleno.esd.ssplus.core.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.NotificationUtil;

import androidx.lifecycle.LifecycleService;

import app.cache.AudioMetadata;
import app.cache.DownloadState;
import app.i18n.SingleEventLiveData;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plays a day's audio (from the media cache) in the foreground with a media notification; the day
 * screens bind to it (AudioServiceBinder) and follow it through playbackEvents.
 */
public final class AudioPlaybackService extends LifecycleService {

    /**
     * The same id is used to create the channel and to build the PlayerNotificationManager in
     * onCreate, so the two must stay equal.
     */
    public static final String CHANNEL_ID = "ralleno_esd_ssplus_audio_channel";
    public static final AudioPlaybackService instance = null;
    /**
     * Being static, it can be observed without a bound service. Its values carry the day id of
     * currentMetadata, and only the error event can carry null.
     */
    public static final SingleEventLiveData<DownloadState> playbackEvents = new SingleEventLiveData<>();
    /**
     * Holds the metadata last passed to play. play compares against it to choose between resuming
     * and reloading, and the notification reads its title and subtitle from it. It is reset to
     * null when the notification is cancelled.
     */
    public AudioMetadata currentMetadata;
    /**
     * Set in onCreate and read through getExoPlayer, which throws while it is still unset.
     */
    public SimpleExoPlayer exoPlayer;
    public PlayerNotificationManager notificationManager;

    /**
     * Registered on the player in onCreate, it turns player callbacks into playbackEvents values.
     */
    public final class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Intrinsics.checkNotNullParameter(error, "e");
            // Any playback error posts a ProgressDownload that carries the unable-to-play string,
            // with a null day id when nothing has been loaded.
            AudioPlaybackService.playbackEvents.setValue(new DownloadState.ProgressDownload(currentMetadata == null ? null : currentMetadata.getDayId(), R.string.player_audio_unable_to_play));
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            String audioId = null;
            // These are ExoPlayer playback states: 1 is idle, 2 buffering, 3 ready and 4 ended.
            switch (playbackState) {
                case 1:
                    // Idle leaves the foreground and removes the notification, without posting an
                    // event.
                    stopForeground(true);
                    return;
                case 2:
                case 3:
                    // While the player is to play, the event carries the player itself. With no current
                    // metadata, nothing is posted and nothing throws.
                    if (getExoPlayer().getPlayWhenReady()) {
                        AudioMetadata metadata = currentMetadata;
                        if (metadata == null) {
                            return;
                        }
                        AudioPlaybackService audioPlaybackService = AudioPlaybackService.instance;
                        SingleEventLiveData<DownloadState> singleEventLiveData = AudioPlaybackService.playbackEvents;
                        Intrinsics.checkNotNull(metadata);
                        singleEventLiveData.setValue(new DownloadState.PlayingDownload(metadata.getDayId(), getExoPlayer()));
                        return;
                    }
                    // Buffering or ready while paused posts RemovingDownload. Unlike the playing
                    // branch, this one throws at checkNotNull when there is no current metadata.
                    AudioPlaybackService audioPlaybackService2 = AudioPlaybackService.instance;
                    SingleEventLiveData<DownloadState> singleEventLiveData2 = AudioPlaybackService.playbackEvents;
                    AudioMetadata metadata2 = currentMetadata;
                    if (metadata2 != null) {
                        audioId = metadata2.getDayId();
                    }
                    Intrinsics.checkNotNull(audioId);
                    singleEventLiveData2.setValue(new DownloadState.RemovingDownload(audioId));
                    return;
                // Ended leaves the foreground and posts FailedDownload for the day. As in the
                // paused branch, it throws when no metadata is set.
                case 4:
                    stopForeground(true);
                    AudioPlaybackService audioPlaybackService3 = AudioPlaybackService.instance;
                    SingleEventLiveData<DownloadState> singleEventLiveData3 = AudioPlaybackService.playbackEvents;
                    AudioMetadata metadata3 = currentMetadata;
                    if (metadata3 != null) {
                        audioId = metadata3.getDayId();
                    }
                    Intrinsics.checkNotNull(audioId);
                    singleEventLiveData3.setValue(new DownloadState.FailedDownload(audioId));
                    return;
                default:
                    return;
            }
        }

        public PlayerEventListener() {
            Intrinsics.checkNotNullParameter(AudioPlaybackService.this, "this$0");
        }
    }

    /**
     * Gives a bound client the outer service instance through getService.
     */
    public final class AudioServiceBinder extends Binder {
        public AudioServiceBinder() {
            Intrinsics.checkNotNullParameter(AudioPlaybackService.this, "this$0");
        }

        /**
         * The service itself, for the one bound to it.
         */
        public AudioPlaybackService getService() {
            return AudioPlaybackService.this;
        }
    }

    /**
     * Throws an uninitialized-property exception when called before onCreate has set exoPlayer.
     * The trailing throw null is never reached.
     */
    public final SimpleExoPlayer getExoPlayer() {
        SimpleExoPlayer player = this.exoPlayer;
        if (player != null) {
            return player;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    public final void play(AudioMetadata audioMetadata) {
        Intrinsics.checkNotNullParameter(audioMetadata, "audioMetadata");
        // Only the same metadata while the player is not playing resumes in place; anything else
        // stops the player and reloads the source.
        boolean resume = Intrinsics.areEqual(this.currentMetadata, audioMetadata) && !getExoPlayer().isPlaying();
        if (resume) {
            getExoPlayer().setPlayWhenReady(true);
            return;
        }
        // stop(true) resets the player and drops the old source before the new one is set. For
        // example, play(A) while A is playing restarts A from the beginning; only play(A) while A
        // is paused resumes in place.
        getExoPlayer().stop(true);
        this.currentMetadata = audioMetadata;
        SimpleExoPlayer exoPlayer2 = getExoPlayer();
        MediaSource mediaSource = audioMetadata.getMediaSource();
        // A null media source throws here, after the player has already been stopped and
        // currentMetadata replaced.
        Intrinsics.checkNotNull(mediaSource);
        // Replace the current media source and prepare the player with it
        exoPlayer2.setMediaSource(mediaSource);
        exoPlayer2.prepare();
        getExoPlayer().setPlayWhenReady(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Every bind dispatches ON_START and returns a new AudioServiceBinder.
        super.onBind(intent);
        return new AudioServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player must exist before the listener, the notification manager or any play call,
        // since all of them reach it through getExoPlayer.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(this).build();
        Intrinsics.checkNotNullExpressionValue(player, "Builder(this).build()");
        this.exoPlayer = player;
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_SPEECH).build();
        Intrinsics.checkNotNullExpressionValue(audioAttributes, "Builder()\n            .setUsage(C.USAGE_MEDIA)\n            .setContentType(C.CONTENT_TYPE_SPEECH)\n            .build()");
        // Apply the audio attributes; the player handles audio focus for them (usage media).
        getExoPlayer().setAudioAttributes(audioAttributes, true);
        SimpleExoPlayer listenedPlayer = this.getExoPlayer();
        AudioPlaybackService.PlayerEventListener eventListener = new AudioPlaybackService.PlayerEventListener();
        listenedPlayer.addListener(eventListener);
        Context applicationContext = getApplicationContext();
        // Builds the notification content from currentMetadata each time it is asked. There is no
        // large icon, and a tap opens MainActivity. The title falls back to an empty string and
        // the text to "..." when nothing is loaded.
        PlayerNotificationManager.MediaDescriptionAdapter descriptionAdapter = new PlayerNotificationManager.MediaDescriptionAdapter() {

            @Override
            public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                Intrinsics.checkNotNullParameter(player, "player");
                Intrinsics.checkNotNullParameter(callback, "callback");
                return null;
            }

            @Override
            public PendingIntent createCurrentContentIntent(Player player) {
                Intrinsics.checkNotNullParameter(player, "player");
                return PendingIntent.getActivity(AudioPlaybackService.this.getApplicationContext(), 0, new Intent(AudioPlaybackService.this.getApplicationContext(), MainActivity.class), 134217728);
            }

            @Override
            public CharSequence getCurrentContentTitle(Player player) {
                Intrinsics.checkNotNullParameter(player, "player");
                AudioMetadata metadata = currentMetadata;
                CharSequence charSequence = metadata == null ? null : metadata.getTitle();
                return charSequence == null ? "" : charSequence;
            }

            @Override
            public CharSequence getCurrentContentText(Player player) {
                Intrinsics.checkNotNullParameter(player, "player");
                AudioMetadata metadata = currentMetadata;
                CharSequence charSequence = metadata == null ? null : metadata.getSubTitle();
                return charSequence == null ? "..." : charSequence;
            }
        };
        PlayerNotificationManager.NotificationListener notificationListener = new PlayerNotificationManager.NotificationListener() {

            @Override
            public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                Intrinsics.checkNotNullParameter(notification, "notification");
                // An ongoing notification puts the service in the foreground with that
                // notification. Otherwise the service leaves the foreground, and passing false
                // keeps the notification on screen.
                if (ongoing) {
                    AudioPlaybackService.this.startForeground(notificationId, notification);
                } else {
                    AudioPlaybackService.this.stopForeground(false);
                }
            }

            @Override
            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                // Posts CompletedDownload for the day, then resets the player, forgets the
                // metadata and stops the service. With no current metadata, checkNotNull throws
                // before any of this happens.
                AudioPlaybackService audioPlaybackService = AudioPlaybackService.instance;
                SingleEventLiveData<DownloadState> singleEventLiveData = AudioPlaybackService.playbackEvents;
                AudioMetadata metadata = currentMetadata;
                Intrinsics.checkNotNull(metadata == null ? null : metadata.getDayId());
                singleEventLiveData.setValue(new DownloadState.CompletedDownload(metadata.getDayId()));
                getExoPlayer().stop(true);
                // Once this is cleared, a later play with the same metadata reloads the source
                // instead of resuming.
                currentMetadata = null;
                stopSelf();
            }
        };
        // The channel has to exist before the manager that posts on it is created.
        NotificationUtil.createNotificationChannel(applicationContext, AudioPlaybackService.CHANNEL_ID, R.string.app_name, R.string.audio_notification_channel_name, NotificationUtil.IMPORTANCE_LOW);
        // The manager is built with notification id 100, and that is the id it hands to
        // onNotificationPosted for startForeground.
        PlayerNotificationManager manager = new PlayerNotificationManager(applicationContext, AudioPlaybackService.CHANNEL_ID, 100, descriptionAdapter, notificationListener);
        // No previous/next actions, a stop action, and 10 s jumps forward and back.
        manager.setUseNavigationActions(false);
        manager.setUseStopAction(true);
        manager.setFastForwardIncrementMs(10000L);
        manager.setRewindIncrementMs(10000L);
        // Attaching the player is what makes the manager build and post notifications as the
        // player changes.
        manager.setPlayer(getExoPlayer());
        this.notificationManager = manager;
    }

    @Override
    public void onDestroy() {
        // The manager is detached before the player is released, so it no longer follows a
        // released player. It is null if onCreate never got this far.
        PlayerNotificationManager manager = this.notificationManager;
        if (manager != null) {
            manager.setPlayer(null);
        }
        // Release the player and its components
        getExoPlayer().release();
        // Called last, after the player is released, so the lifecycle's destroy event comes after
        // playback has ended.
        super.onDestroy();
    }
}
