/*
 * Downloads an avatar from a full URL as raw bytes, and uploads one as a multipart part with an
 * Authorization header.
 */
package app.profile.repo

import app.auth.token.Avatar

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface AvatarApi {
    @GET
    suspend fun downloadAvatar(@Url url: String): ResponseBody

    @Headers("Accept: application/octet-stream")
    @Multipart
    @POST("/upload")
    suspend fun uploadAvatar(@Header("Authorization") authorization: String, @Part part: MultipartBody.Part): Avatar
}
