package app.profile.network

import app.auth.token.EraseFieldRequest
import app.auth.token.FirebaseTokenRequest
import app.auth.token.ProfileResponse
import app.auth.token.RefreshTokenRequest
import app.auth.token.TokenResponse
import app.auth.token.UpdateProfileRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {

    /**
     * The leading slash makes each path resolve from the host root and drops any path in the base
     * URL. Because these suspend calls return body types, Retrofit throws HttpException on an
     * error status.
     */
    @PUT("/profiles/{id}/unset")
    suspend fun eraseField(
            @Path("id") userId: String, @Body body: EraseFieldRequest, @Header("Authorization") token: String
    ): ProfileResponse

    /**
     * Of these endpoints, only eraseField takes an Authorization header.
     */
    @GET("/profiles/{userId}")
    suspend fun getProfiles(
            @Path("userId") userId: String
    ): ProfileResponse

    /**
     * loginWithFirebase and refreshToken both POST to /token and differ only in their request body
     * type.
     */
    @POST("/token")
    suspend fun loginWithFirebase(
            @Body body: FirebaseTokenRequest
    ): TokenResponse

    @POST("/token")
    suspend fun refreshToken(@Body body: RefreshTokenRequest): TokenResponse

    @PUT("/profiles/{id}")
    suspend fun updateProfiles(
            @Path("id") userId: String, @Body body: UpdateProfileRequest
    ): ProfileResponse
}
