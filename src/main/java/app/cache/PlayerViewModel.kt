package app.cache

import android.content.ComponentName
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import androidx.lifecycle.LiveData
import app.cache.DownloadState.ProgressDownload
import app.cache.DownloadState.QueuedDownload
import app.cache.DownloadState.RemovingDownload
import app.cache.ServiceBinding.BoundService
import app.cache.ServiceBinding.UnboundService
import app.i18n.SingleEventLiveData
import app.i18n2.I18n
import app.profile.repo.ProfileRepo
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.gson.Gson
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.player.AudioPlaybackService
import h.r.p0
import j.g.a.b.g1.h_2
import j.g.a.b.g1.i_2
import s.a.a_2

class PlayerViewModel(
    val downloadManager: MediaManager,
    val i18n: I18n,
    val profileRepo: ProfileRepo,
) : p0(), i_2.d_2 {
    private val audioConnection = AudioServiceConnection()

    /**
     * This is the same object as AudioPlaybackService.playbackEvents, so every state posted here
     * lands in that shared stream.
     */
    private val mutableState = AudioPlaybackService.playbackEvents
    val state: LiveData<DownloadState> = mutableState

    /**
     * The model never binds itself: it hands audioConnection out through these events, and service
     * stays null until onServiceConnected runs.
     */
    private val mutableEvents = SingleEventLiveData<ServiceBinding>()
    val events: LiveData<ServiceBinding> = mutableEvents

    class AudioServiceConnection : ServiceConnection {
        var service: AudioPlaybackService? = null

        override fun onServiceConnected(name: ComponentName, service: IBinder?) {
            // Throws ClassCastException if the binder is not an AudioServiceBinder.
            this.service = (service as AudioPlaybackService.AudioServiceBinder).service.also {
                a_2.d.a("Connected to ${AudioPlaybackService::class.java} service")
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null.also {
                a_2.d.a("Disconnected from ${AudioPlaybackService::class.java} service")
            }
        }
    }

    init {
        // Always true here, since the connection was created just above.
        if (audioConnection.service == null)
            mutableEvents.j(BoundService(audioConnection))

        downloadManager.downloadManager.e.add(this)
    }

    override fun h(
        downloadManager: i_2,
        download: h_2
    ) {
        a_2.d.a("Downloading dayId='${download.a.id}' status changed to '${download.b}'")
        // Only statuses 0, 3 and 4 are handled; any other is only logged.
        when (download.b) {
            // queued
            0 -> {
                val manager = this.downloadManager.downloadManager
                if (manager.l != 1) return
                manager.f_3++
                manager.c.obtainMessage(7, download.a.id).sendToTarget()
                mutableState.j(
                    ProgressDownload(download.a.id, R.string.common_network_error_msg)
                )
            }
            // completed
            3 -> {
                // data is the Gson JSON that startPlayback stored in the request, so the same
                // metadata comes back here.
                val json = String(download.a.data)
                val metadata = Gson().fromJson<AudioMetadata>(json, AudioMetadata::class.java)
                startPlayback(metadata, metadata.dayId)
            }
            // failed
            4 -> {
                mutableState.j(
                    ProgressDownload(
                        downloadId = download.a.id,
                        downloadErrorLabelResId = R.string.player_audio_unable_to_download
                    )
                )
            }
        }
    }

    fun startPlayback(audioMetadata: AudioMetadata?, dayId: String) {
        if (audioMetadata == null)
            mutableState.j(
                ProgressDownload(dayId, R.string.player_audio_no_audio_for_day)
            )
        else
            try {
                val state = mutableState.d()
                // When this day is the one in RemovingDownload, only the existing player is
                // touched and nothing is queued.
                if (state is RemovingDownload && state.downloadId == audioMetadata.dayId)
                    audioConnection.service?.exoPlayer?.b(true)
                else if (downloadManager.cache.p().contains(audioMetadata.url)) {
                    audioMetadata.mediaSource = downloadManager.createMediaSource2(audioMetadata.url)
                    // If the service is not connected yet, nothing plays and no state is posted.
                    audioConnection.service?.play(audioMetadata)
                } else {
                    audioConnection.service?.exoPlayer?.j(true)
                    // The request id is the dayId, so h later sees it as download.a.id.
                    mutableState.j(
                        QueuedDownload(
                            audioMetadata.dayId,
                            DownloadRequest(
                                audioMetadata.dayId,
                                "progressive",
                                Uri.parse(audioMetadata.url),
                                emptyList(),
                                null,
                                Gson().toJson(audioMetadata).toByteArray()
                            )
                        )
                    )
                }
            } catch (t: Throwable) {
                // Any failure here, including from the service, becomes an unable_to_play state
                // for this day.
                a_2.d.c(t)
                mutableState.j(
                    ProgressDownload(
                        audioMetadata.dayId,
                        R.string.player_audio_unable_to_play
                    )
                )
            }
    }

    override fun onCleared() {
        // Unbind is requested only when connected; clearing service makes later play calls no-ops.
        if (audioConnection.service != null) {
            mutableEvents.j(UnboundService(audioConnection))
            audioConnection.service = null
        }
    }
}
