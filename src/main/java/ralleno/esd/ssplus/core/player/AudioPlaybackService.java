package ralleno.esd.ssplus.core.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.source.TrackGroupArray;

import app.cache.AudioMetadata;
import app.cache.DownloadState;
import app.i18n.SingleEventLiveData;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.core.MainActivity;

import h.r.a0;
import h.r.r_2;

import j.g.a.b.b0;
import j.g.a.b.d0;
import j.g.a.b.i1.p_2;
import j.g.a.b.k0;
import j.g.a.b.k1.g_2;
import j.g.a.b.l0;
import j.g.a.b.l1.h_2;
import j.g.a.b.l1.k_2;
import j.g.a.b.n0;
import j.g.a.b.n1.c0;
import j.g.a.b.o0;
import j.g.a.b.p0;
import j.g.a.b.q_2;
import j.g.a.b.r0;
import j.g.a.b.s_2;
import j.g.a.b.u0;
import j.g.a.b.v0;
import j.g.a.b.z0.i_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import m.r.c.j_2;

public final class AudioPlaybackService extends a0 {

    public static final String CHANNEL_ID = "ralleno_esd_ssplus_audio_channel";
    public static final AudioPlaybackService instance = null;
    /**
     * Static, so every service instance posts to the same stream of playback events.
     */
    public static final SingleEventLiveData<DownloadState> playbackEvents = new SingleEventLiveData<>();
    public AudioMetadata currentMetadata;
    public u0 exoPlayer;
    public h_2 notificationManager;

    public final class PlayerEventListener implements o0.a_2 {

        @Override
        public void r(v0 timeline, int reason) {
            n0.j(this, timeline, reason);
        }

        @Override
        public void v(TrackGroupArray trackGroups, g_2 trackSelections) {
            n0.l(this, trackGroups, trackSelections);
        }

        @Override
        public void c() {
            n0.h(this);
        }

        @Override
        public void e(int reason) {
            n0.d(this, reason);
        }

        @Override
        public void n(int state) {
            n0.g(this, state);
        }

        @Override
        public void o(j.g.a.b.a0 error) {
            j_2.e(error, "e");
            // Any player error becomes a ProgressDownload carrying the unable-to-play message; the
            // id is null when nothing is current.
            AudioPlaybackService.playbackEvents.setValue(new DownloadState.ProgressDownload(currentMetadata == null ? null : currentMetadata.id, R.string.player_audio_unable_to_play));
        }

        @Override
        public void D(boolean isLoading) {
            n0.a(this, isLoading);
        }

        @Override
        public void A(l0 playbackParameters) {
            n0.c(this, playbackParameters);
        }

        @Override
        public void h(int repeatMode) {
            n0.f(this, repeatMode);
        }

        @Override
        public void m(v0 timeline, Object manifest, int reason) {
            n0.k(this, timeline, manifest, reason);
        }

        @Override
        public void y(boolean shuffleModeEnabled) {
            n0.i(this, shuffleModeEnabled);
        }

        @Override
        public void g(boolean isPlaying) {
            n0.b(this, isPlaying);
        }

        @Override
        public void f(boolean playWhenReady, int playbackState) {
            // State 1 and state 4 drop the foreground notification. States 2 and 3 report either
            // playing or removing, and state 4 reports failure.
            String audioId = null;
            switch (playbackState) {
                case 1:
                    stopForeground(true);
                    return;
                case 2:
                case 3:
                    // When h() is true, the event carries the player itself. With no current
                    // metadata, nothing is posted and nothing throws.
                    if (getExoPlayer().h()) {
                        AudioMetadata metadata = currentMetadata;
                        if (metadata == null) {
                            return;
                        }
                        AudioPlaybackService audioPlaybackService = AudioPlaybackService.instance;
                        SingleEventLiveData<DownloadState> singleEventLiveData = AudioPlaybackService.playbackEvents;
                        j_2.c(metadata);
                        singleEventLiveData.setValue(new DownloadState.PlayingDownload(metadata.id, getExoPlayer()));
                        return;
                    }
                    AudioPlaybackService audioPlaybackService2 = AudioPlaybackService.instance;
                    SingleEventLiveData<DownloadState> singleEventLiveData2 = AudioPlaybackService.playbackEvents;
                    AudioMetadata metadata2 = currentMetadata;
                    if (metadata2 != null) {
                        audioId = metadata2.id;
                    }
                    // Throws if currentMetadata is null, unlike the branch above, which returns
                    // quietly.
                    j_2.c(audioId);
                    singleEventLiveData2.setValue(new DownloadState.RemovingDownload(audioId));
                    return;
                case 4:
                    stopForeground(true);
                    AudioPlaybackService audioPlaybackService3 = AudioPlaybackService.instance;
                    SingleEventLiveData<DownloadState> singleEventLiveData3 = AudioPlaybackService.playbackEvents;
                    AudioMetadata metadata3 = currentMetadata;
                    if (metadata3 != null) {
                        audioId = metadata3.id;
                    }
                    // Also throws when there is no current metadata.
                    j_2.c(audioId);
                    singleEventLiveData3.setValue(new DownloadState.FailedDownload(audioId));
                    return;
                default:
                    return;
            }
        }

        public PlayerEventListener() {
            j_2.e(AudioPlaybackService.this, "this$0");
        }
    }

    public final class PlaybackBinder extends Binder {
        public PlaybackBinder() {
            j_2.e(AudioPlaybackService.this, "this$0");
        }
    }

    /**
     * Fails with the field name if called before onCreate assigns exoPlayer.
     */
    public final u0 getExoPlayer() {
        u0 player = this.exoPlayer;
        if (player != null) {
            return player;
        }
        j_2.l("exoPlayer");
        throw null;
    }

    public final void play(AudioMetadata audioMetadata) {
        j_2.e(audioMetadata, "audioMetadata");
        // Only the same metadata while l() is false resumes in place; anything else stops the
        // player and reloads the source.
        boolean resume = j_2.a(this.currentMetadata, audioMetadata) && !getExoPlayer().l();
        if (resume) {
            getExoPlayer().b(true);
            return;
        }
        getExoPlayer().j(true);
        this.currentMetadata = audioMetadata;
        u0 exoPlayer2 = getExoPlayer();
        p_2 mediaSource = audioMetadata.mediaSource;
        // The metadata must carry a media source; a null one fails here before the player is
        // touched.
        j_2.c(mediaSource);
        // Replace the current media source and prepare the player with it
        exoPlayer2.G();
        p_2 previousSource = exoPlayer2.y;
        // The old source is handed m and m.L() runs before the new source is stored, so y never
        // holds two sources.
        if (previousSource != null) {
            previousSource.g(exoPlayer2.m);
            exoPlayer2.m.L();
        }
        exoPlayer2.y = mediaSource;
        mediaSource.f(exoPlayer2.d, exoPlayer2.m);
        boolean playWhenReady = exoPlayer2.h();
        exoPlayer2.F(playWhenReady, exoPlayer2.o.d(playWhenReady, 2));
        b0 player = exoPlayer2.c;
        player.k = mediaSource;
        k0 playbackInfo = player.E(true, true, true, 2);
        player.q = true;
        // p is incremented before message 0 is posted with the new source.
        player.p++;
        player.f.t.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        player.L(playbackInfo, false, 4, 1, false);
        // Playback is requested only after the source is prepared.
        getExoPlayer().b(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        j_2.e(intent, "intent");
        // Every bind dispatches ON_START and returns a new PlaybackBinder.
        a.a(r_2.a_2.ON_START);
        return new PlaybackBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        u0.b builder = new u0.b(this);
        // A builder can build only once: the check fails if i is already set.
        k_2.f(!builder.i);
        builder.i = true;
        u0 player = new u0(builder.a, builder.b, builder.d, builder.e, builder.f_3, builder.g, builder.c, builder.h);
        j_2.d(player, "Builder(this).build()");
        this.exoPlayer = player;
        i_2 audioAttributes = new i_2(1, 0, 1, 1, null);
        j_2.d(audioAttributes, "Builder()\n            .setUsage(C.USAGE_MEDIA)\n            .setContentType(C.CONTENT_TYPE_SPEECH)\n            .build()");
        u0 exoPlayer2 = getExoPlayer();
        exoPlayer2.G();
        // Apply the audio attributes and resolve the audio focus gain for them
        if (!exoPlayer2.C) {
            // Renderers and listeners are updated only when the attributes actually change. Only
            // renderers whose r() is 1 get message 3.
            if (!c0.a(exoPlayer2.w, audioAttributes)) {
                exoPlayer2.w = audioAttributes;
                for (r0 renderer : exoPlayer2.b) {
                    if (renderer.r() == 1) {
                        p0 message = exoPlayer2.c.D(renderer);
                        message.e(3);
                        // A message cannot be changed once h is set.
                        k_2.f(!message.h);
                        message.e = audioAttributes;
                        message.c();
                    }
                }
                Iterator<j.g.a.b.z0.k_2> it = exoPlayer2.g.iterator();
                while (it.hasNext()) {
                    it.next().j(audioAttributes);
                }
            }
            j.g.a.b.r_2 focusManager = exoPlayer2.o;
            if (!c0.a(focusManager.d, audioAttributes)) {
                focusManager.d = audioAttributes;
                int focusGain = 3;
                // Usages 1 and 14 map to 1, and usage 0 also maps to 1 with a warning. Usages 2
                // and 4 map to 2. Unknown usages log and fall through to 0. Usages 5–13 keep 3,
                // except 11, which maps to 2 when b is 1. Usage 16 maps to 4 when c0.a is at least
                // 19, and to 2 otherwise.
                switch (audioAttributes.d) {
                    case 0:
                        Log.w("AudioFocusManager", "Specify a proper usage in the audio attributes for audio focus handling. Using AUDIOFOCUS_GAIN by default.");
                        focusGain = 1;
                        break;
                    case 1:
                    case 14:
                        focusGain = 1;
                        break;
                    case 2:
                    case 4:
                        focusGain = 2;
                        break;
                    default:
                        Log.w("AudioFocusManager", new StringBuilder().append("Unidentified audio usage: ").append(audioAttributes.d).toString());
                    case 3:
                        focusGain = 0;
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                        break;
                    case 11:
                        if (audioAttributes.b == 1) {
                            focusGain = 2;
                        }
                        break;
                    case 16:
                        focusGain = c0.a >= 19 ? 4 : 2;
                        break;
                }
                focusManager.f = focusGain;
                boolean handled = true;
                // Only gains 1 and 0 pass the check. For example, usage 1 gives gain 1 and passes,
                // while usage 2 gives gain 2 and fails with the message below.
                if (!(focusGain == 1 || focusGain == 0)) {
                    handled = false;
                }
                k_2.c(handled, "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.");
            }
            boolean playWhenReady = exoPlayer2.h();
            // Playback state is recomputed through o.d so the new focus settings take effect.
            exoPlayer2.F(playWhenReady, exoPlayer2.o.d(playWhenReady, exoPlayer2.k()));
        }
        u0 listenedPlayer = this.getExoPlayer();
        AudioPlaybackService.PlayerEventListener eventListener = new AudioPlaybackService.PlayerEventListener();
        listenedPlayer.G();
        // addIfAbsent keeps a second registration of the same wrapper from doubling events.
        listenedPlayer.c.h.addIfAbsent(new s_2.a_2(eventListener));
        Context applicationContext = getApplicationContext();
        h_2.c descriptionAdapter = new h_2.c() {

            @Override
            public Bitmap a(o0 player, h_2.b callback) {
                j_2.e(player, "player");
                j_2.e(callback, "callback");
                // No artwork is supplied, so the notification shows none.
                return null;
            }

            @Override
            public PendingIntent b(o0 player) {
                j_2.e(player, "player");
                // Tapping the notification opens MainActivity with request code 0.
                return PendingIntent.getActivity(AudioPlaybackService.this.getApplicationContext(), 0, new Intent(AudioPlaybackService.this.getApplicationContext(), MainActivity.class), 134217728);
            }

            @Override
            public CharSequence c(o0 player) {
                j_2.e(player, "player");
                AudioMetadata metadata = currentMetadata;
                CharSequence charSequence = metadata == null ? null : metadata.title;
                // Falls back to an empty title when nothing is current.
                return charSequence == null ? "" : charSequence;
            }

            @Override
            public CharSequence d(o0 player) {
                return j.g.a.b.l1.i_2.a(this, player);
            }

            @Override
            public CharSequence e(o0 player) {
                j_2.e(player, "player");
                AudioMetadata metadata = currentMetadata;
                CharSequence charSequence = metadata == null ? null : metadata.subtitle;
                // Falls back to "..." when there is no subtitle.
                return charSequence == null ? "..." : charSequence;
            }
        };
        h_2.e notificationListener = new h_2.e() {

            @Override
            public void c(int notificationId, Notification notification) {
                j_2.e(notification, "notification");
                AudioPlaybackService.this.startForeground(notificationId, notification);
            }

            @Override
            public void b(int notificationId, Notification notification, boolean ongoing) {
                j_2.e(notification, "notification");
                // A notification that is no longer ongoing leaves the foreground but stays
                // visible, since stopForeground gets false.
                if (ongoing) {
                    AudioPlaybackService.this.startForeground(notificationId, notification);
                } else {
                    AudioPlaybackService.this.stopForeground(false);
                }
            }

            @Override
            public void a(int notificationId, boolean dismissed) {
                j.g.a.b.l1.j_2.a(this, notificationId, dismissed);
            }

            @Override
            public void d(int notificationId) {
                AudioPlaybackService audioPlaybackService = AudioPlaybackService.instance;
                SingleEventLiveData<DownloadState> singleEventLiveData = AudioPlaybackService.playbackEvents;
                AudioMetadata metadata = currentMetadata;
                // Throws if currentMetadata is null, before any event is posted.
                j_2.c(metadata == null ? null : metadata.id);
                singleEventLiveData.setValue(new DownloadState.CompletedDownload(metadata.id));
                // After posting completion, the player is stopped and metadata cleared, so a later
                // play() always reloads.
                getExoPlayer().j(true);
                currentMetadata = null;
                stopSelf();
            }
        };
        // The channel is created before the manager is built with the same CHANNEL_ID.
        k_2.i(applicationContext, AudioPlaybackService.CHANNEL_ID, R.string.app_name, R.string.audio_notification_channel_name, 2);
        h_2 manager = new h_2(applicationContext, AudioPlaybackService.CHANNEL_ID, 100, descriptionAdapter, notificationListener);
        // Each block calls b() only when the value really changes, so an unchanged setting
        // triggers no rebuild.
        if (manager.w) {
            manager.w = false;
            manager.b();
        }
        if (!manager.y) {
            manager.y = true;
            manager.b();
        }
        if (manager.z != 10000L) {
            manager.z = 10000L;
            manager.b();
        }
        if (manager.A != 10000L) {
            manager.A = 10000L;
            manager.b();
        }
        // The player is attached only after every setting is in place.
        manager.e(getExoPlayer());
        this.notificationManager = manager;
    }

    @Override
    public void onDestroy() {
        h_2 manager = this.notificationManager;
        if (manager != null) {
            // Detaching first stops the notification from following a player that is about to be
            // released.
            manager.e(null);
        }
        // Release the player and its components
        u0 exoPlayer2 = getExoPlayer();
        exoPlayer2.G();
        q_2 noisyManager = exoPlayer2.n;
        Objects.requireNonNull(noisyManager);
        // The receiver is unregistered only while c says it is registered, and c is then cleared
        // so this never runs twice.
        if (noisyManager.c) {
            noisyManager.a.unregisterReceiver(noisyManager.b);
            noisyManager.c = false;
        }
        exoPlayer2.p.a = false;
        exoPlayer2.q.a = false;
        j.g.a.b.r_2 focusManager = exoPlayer2.o;
        focusManager.c = null;
        focusManager.a();
        b0 player = exoPlayer2.c;
        Objects.requireNonNull(player);
        StringBuilder sb = new StringBuilder();
        sb.append("Release ");
        sb.append(Integer.toHexString(System.identityHashCode(player)));
        sb.append(" [");
        sb.append("ExoPlayerLib/2.11.8");
        sb.append("] [");
        sb.append(c0.e);
        sb.append("] [");
        HashSet<String> modules = d0.a;
        String registeredModules;
        synchronized (d0.class) {
            registeredModules = d0.b;
        }
        sb.append(registeredModules);
        sb.append("]");
        Log.i("ExoPlayerImpl", sb.toString());
        j.g.a.b.c0 internalPlayer = player.f;
        // Waits under the internal player's lock until J is set. An interrupt does not end the
        // wait; it is restored once the wait is done.
        synchronized (internalPlayer) {
            // Skipped when J is already set or the thread has ended, so a repeated release does
            // not block.
            if (!internalPlayer.J && internalPlayer.u_2.isAlive()) {
                internalPlayer.t.c(7);
                boolean interrupted = false;
                while (!internalPlayer.J) {
                    try {
                        internalPlayer.wait();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Pending callbacks on e are dropped so none run after release.
        player.e.removeCallbacksAndMessages(null);
        player.u_2 = player.E(false, false, false, 1);
        Surface surface = exoPlayer2.r;
        if (surface != null) {
            // The surface is released only when s is set; it is cleared in either case.
            if (exoPlayer2.s) {
                surface.release();
            }
            exoPlayer2.r = null;
        }
        p_2 mediaSource = exoPlayer2.y;
        // The source is given m once more and forgotten, mirroring the swap in play().
        if (mediaSource != null) {
            mediaSource.g(exoPlayer2.m);
            exoPlayer2.y = null;
        }
        if (exoPlayer2.B) {
            throw null;
        }
        exoPlayer2.l.b(exoPlayer2.m);
        exoPlayer2.z = Collections.emptyList();
        // Setting C marks the player as released for the check in onCreate.
        exoPlayer2.C = true;
        // The superclass is destroyed only after the player is fully released.
        super.onDestroy();
    }
}
