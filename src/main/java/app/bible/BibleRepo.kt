package app.bible

import app.bible.loader.BibleLoader
import app.bible.loader.model.VersionContentResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bible domain layer repository.
 *
 * This repository is about preparing and downloading
 * bible versions and contents.

 * Also this repo manage the [BibleLink] to keep track
 * of the selected book, chapter and verse.
 */
class BibleRepo {

    /**
     * BibleRepo invokes both methods on the main thread.
     */
    interface DownloadCallback {
        fun onLoaded()
        fun onError(errorMsg: String)
    }

    /**
     * Callback to be notified when a bible version download is finished.
     */
    inner class VersionDownloadListener(
        private val versionCode: String,
        private val callback: DownloadCallback
    ) : BibleLoader.BibleContentCallback {
        override suspend fun onError(errorMsg: String) {
            // The progress entry is cleared before the callback runs, so the callback sees the
            // version as no longer loading.
            loadingProgressMap.remove(versionCode)
            withContext(Dispatchers.Main) {
                callback.onError(errorMsg)
            }
        }

        override suspend fun onSuccess(response: VersionContentResponse) {
            // Content is stored before the progress entry is removed and before onLoaded, so the
            // callback can read it.
            insertVersionContent(response, bookDao, chapterDao, verseDao)
            loadingProgressMap.remove(versionCode)
            withContext(Dispatchers.Main) {
                callback.onLoaded()
            }
        }
    }

}
