/*
 * Loads translations from two sources: the bundled JSON text is parsed directly with Gson, and the
 * server is reached through one Retrofit client for the configured path. Each server call waits
 * for its response on the calling thread. It passes the Last-Modified value or the language list
 * to a callback.
 */
package app.i18n2

import app.network.BaseUrls
import app.translation.Language
import app.translation.TranslationApiResponse
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Reads translations from the bundled JSON and from the server. The server calls block, so they
 * run on a background thread (I18n calls them from Dispatchers.IO). A failed call only logs and
 * skips its callback.
 */
class TranslationLoader(urlBase: String, private val path: String) {

    /**
     * The base URL passes through BaseUrls.get, so a set app.baseurl system property can redirect
     * this host. The API is built once per loader and reused by both calls.
     */
    private val api: TranslationApi = Retrofit.Builder()
        .baseUrl(BaseUrls.get(urlBase))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TranslationApi::class.java)

    /**
     * Unlike the server calls, a parse error here is not caught and reaches the caller.
     */
    fun parseFromDefJson(json: String): List<Language> =
        Gson().fromJson(json, TranslationApiResponse::class.java).languages

    fun getLastModificationDateFromServer(callback: LastModifiedCallback) {
        val lastModified = try {
            val response = api.getHeaders(path).execute()
            // A successful response without a Last-Modified header also gives null, so the
            // callback is skipped then too.
            if (response.isSuccessful) response.headers()[LAST_MODIFIED_HEADER]
            else null.also { Timber.d(response.message()) }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
        if (lastModified != null)
            callback.onSuccess(lastModified)
    }

    fun fetchFromTranslationApi(callback: LanguagesCallback) {
        val languages = try {
            val response = api.getTranslations(path).execute()
            if (!response.isSuccessful) Timber.d(response.message())
            // The body is read even after an unsuccessful response; Retrofit leaves it null then,
            // so no callback follows.
            response.body()?.languages
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
        if (languages != null)
            callback.onSuccess(languages)
    }

    interface LastModifiedCallback {
        fun onSuccess(lastModified: String)
    }

    interface LanguagesCallback {
        fun onSuccess(languages: List<Language>)
    }

    companion object {
        private const val LAST_MODIFIED_HEADER = "Last-Modified"
    }
}
