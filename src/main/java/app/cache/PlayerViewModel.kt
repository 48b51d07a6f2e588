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
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import timber.log.Timber

/**
 * Drives audio playback and the downloads it needs, exposing the service's playbackEvents as state
 * and bind or unbind requests as events. startPlayback resumes, plays from cache or posts a queued
 * download request. When a download completes, onDownloadChanged reads the metadata back from the
 * request data and calls startPlayback again. init posts a bind request and registers the
 * listener, and onCleared reverses both.
 */
class PlayerViewModel(
    val downloadManager: MediaManager,
    val i18n: I18n,
    val profileRepo: ProfileRepo,
) : ViewModel(), DownloadManager.Listener {
    private val audioConnection = AudioServiceConnection()

    /**
     * This is the service's own stream reached through the class, so state posted here is what the
     * service exposes as well.
     */
    private val mutableState = AudioPlaybackService.playbackEvents
    val state: LiveData<DownloadState> = mutableState

    /**
     * The ViewModel takes no Context, so whoever observes these events does the actual bind and
     * unbind with audioConnection.
     */
    private val mutableEvents = SingleEventLiveData<ServiceBinding>()
    val events: LiveData<ServiceBinding> = mutableEvents

    class AudioServiceConnection : ServiceConnection {
        var service: AudioPlaybackService? = null

        override fun onServiceConnected(name: ComponentName, service: IBinder?) {
            // A null binder or one of another type makes this cast throw.
            this.service = (service as AudioPlaybackService.AudioServiceBinder).service.also {
                Timber.d("Connected to ${AudioPlaybackService::class.java} service")
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null.also {
                Timber.d("Disconnected from ${AudioPlaybackService::class.java} service")
            }
        }
    }

    init {
        // audioConnection was just created, so service is always null here and a bind request is
        // posted every time.
        if (audioConnection.service == null)
            mutableEvents.postValue(BoundService(audioConnection))

        downloadManager.downloadManager.addListener(this)
    }

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        Timber.d("Downloading dayId='${download.request.id}' status changed to '${download.state}'")
        // States not listed here, such as downloading or removing, are ignored.
        when (download.state) {
            // queued: one that waits for the network is dropped and the user told
            Download.STATE_QUEUED -> {
                val manager = this.downloadManager.downloadManager
                // The check is for equality, so unmet flags such as NETWORK combined with a
                // charging flag do not match, and that download stays queued.
                if (manager.notMetRequirements != Requirements.NETWORK) return
                manager.removeDownload(download.request.id)
                mutableState.postValue(
                    ProgressDownload(download.request.id, R.string.common_network_error_msg)
                )
            }
            // completed
            Download.STATE_COMPLETED -> {
                // The data holds the Gson JSON written by startPlayback, so the restored metadata
                // has the same dayId and URL.
                val json = String(download.request.data)
                val metadata = Gson().fromJson<AudioMetadata>(json, AudioMetadata::class.java)
                // This re-enters startPlayback, which plays if the cache now has the URL and
                // otherwise queues the download again.
                startPlayback(metadata, metadata.dayId)
            }
            // failed
            Download.STATE_FAILED -> {
                mutableState.postValue(
                    ProgressDownload(
                        download.request.id,
                        R.string.player_audio_unable_to_download
                    )
                )
            }
        }
    }

    fun startPlayback(audioMetadata: AudioMetadata?, dayId: String) {
        if (audioMetadata == null)
            mutableState.postValue(
                ProgressDownload(dayId, R.string.player_audio_no_audio_for_day)
            )
        else
            try {
                // postValue updates asynchronously, so this may not yet show a state posted
                // moments ago.
                val state = mutableState.value
                // A removal of this same day only resumes the existing player instead of building
                // a new source.
                if (state is RemovingDownload && state.downloadId == audioMetadata.dayId)
                    audioConnection.service?.exoPlayer?.playWhenReady = true
                else if (downloadManager.cache.keys.contains(audioMetadata.url)) {
                    audioMetadata.mediaSource = downloadManager.createMediaSource2(audioMetadata.url)
                    audioConnection.service?.play(audioMetadata)
                } else {
                    // The current playback is stopped and reset before the download request is
                    // handed on through state.
                    audioConnection.service?.exoPlayer?.stop(true)
                    // The request id is the dayId, so onDownloadChanged later sees it as download.request.id.
                    mutableState.postValue(
                        QueuedDownload(
                            audioMetadata.dayId,
                            DownloadRequest.Builder(audioMetadata.dayId, Uri.parse(audioMetadata.url))
                                .setData(Gson().toJson(audioMetadata).toByteArray())
                                .build()
                        )
                    )
                }
            } catch (t: Throwable) {
                // Any throwable, including one from the service, is logged and shown as "unable to
                // play" for this day.
                Timber.e(t)
                mutableState.postValue(
                    ProgressDownload(
                        audioMetadata.dayId,
                        R.string.player_audio_unable_to_play
                    )
                )
            }
    }

    override fun onCleared() {
        downloadManager.downloadManager.removeListener(this)
        // An unbind request is posted only if a service was connected, and the reference is
        // cleared so that no later call reaches it.
        if (audioConnection.service != null) {
            mutableEvents.postValue(UnboundService(audioConnection))
            audioConnection.service = null
        }
    }
}
