/*
 * Gson token reply model; all three fields are nullable, so callers must handle null.
 */
package app.auth.token

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("accessToken")
    val accessToken: String?
){

}
