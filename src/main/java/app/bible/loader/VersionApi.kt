/*
 * Fetches the Bible version list; the Response wrapper lets HTTP errors return instead of
 * throwing.
 */
package app.bible.loader

import app.bible.loader.model.BiblesResponse

import retrofit2.http.Header
import retrofit2.Response

interface VersionApi {

    @retrofit2.http.GET("/bibles")
    suspend fun getVersionList(
            @Header("Authorization")
            authorization: String): Response<BiblesResponse>
}
