/*
 * Fetches posts in the given language. Retrofit omits the Authorization header when the token is
 * null, and Response exposes the status.
 */
package app.remote.posts

import ralleno.esd.ssplus.components.feed.repo.net.data.ReviewResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface PostsApi {

    @GET("/posts/")
    suspend fun getPosts(@Header("Accept-Language") language: String, @Header("Authorization") token: String?): Response<ReviewResponse>
}
