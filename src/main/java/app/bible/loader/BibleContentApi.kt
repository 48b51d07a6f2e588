/*
 * Fetches a Bible version's whole content as one JSON file.
 */
package app.bible.loader

import app.bible.loader.model.VersionContentResponse

import retrofit2.http.Path
import retrofit2.Response

interface BibleContentApi {
    /**
     * The leading slash drops any path of the base URL.
     */
    @retrofit2.http.GET("/holybible/{versionCode}.json")
    suspend fun getContent(@Path("versionCode") versionCode: String): Response<VersionContentResponse>
}
