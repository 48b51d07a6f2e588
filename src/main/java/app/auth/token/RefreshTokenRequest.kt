/*
 * Gson request body carrying an optional refresh token, with grantType defaulting to
 * "refresh_token".
 */
package app.auth.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("refreshToken")
    val refreshToken: String? = null,
    @SerializedName("grantType")
    var grantType: String = "refresh_token"

)
