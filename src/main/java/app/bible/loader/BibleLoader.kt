package app.bible.loader

import android.content.Context
import app.bible.loader.model.BibleVersionResponse
import app.bible.loader.model.BiblesResponse
import app.bible.loader.model.VersionContentResponse
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import ralleno.esd.bag.R
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Loads Bible versions: the bundled version list and default version content (raw resources,
 * read on the first launch) and a version's whole content from the content host, with download
 * progress reported through the ProgressRetrofit's listener.
 */
class BibleLoader(
    private val context: Context,
    retrofit: Retrofit,
    private val progressRetrofit: ProgressRetrofit
) {
    interface BibleContentCallback {
        suspend fun onError(errorMsg: String)

        suspend fun onSuccess(response: VersionContentResponse)
    }

    /**
     * The listener is set on the shared ProgressRetrofit before the request, so it gets the
     * progress of this download (0..100). A failed request, an HTTP error or an empty body goes to
     * callback.onError; otherwise the parsed content goes to callback.onSuccess.
     */
    suspend fun getVersionFromServer(
        versionCode: String,
        callback: BibleContentCallback,
        progressListener: ProgressListener
    ) {
        progressRetrofit.setProgressListener(progressListener)
        val contentApi = progressRetrofit.retrofit.create(BibleContentApi::class.java)

        val response = try {
            contentApi.getContent(versionCode)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e)
            callback.onError(e.message ?: e.toString())
            return
        }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            callback.onSuccess(body)
        } else {
            callback.onError("${response.code()} ${response.message()}")
        }
    }

    fun getVersionListFromResources(): List<BibleVersionResponse> {
        val jsonString = context.resources.openRawResource(R.raw.bible_versions).bufferedReader().use { it.readText() }
        return Gson().fromJson(jsonString, BiblesResponse::class.java).bibles
    }

    fun getDefaultVersionFromResources(): VersionContentResponse {
        val jsonString = context.resources.openRawResource(R.raw.bible_default_version).bufferedReader().use { it.readText() }
        return Gson().fromJson(jsonString, VersionContentResponse::class.java)
    }
}
