package app.i18n2

import app.translation.TranslationApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Url

/**
 * Retrofit API of the translations endpoint. The path comes from general_localization_url_path.
 */
interface TranslationApi {

    /** Only the headers are fetched; the Last-Modified header tells whether the data changed. */
    @HEAD
    fun getHeaders(@Url path: String): Call<Void>

    @GET
    fun getTranslations(@Url path: String): Call<TranslationApiResponse>
}
