/*
 * Gson request body pairing an idToken with a grantType defaulting to "firebase_token".
 */
package app.auth.token

import com.google.gson.annotations.SerializedName

data class FirebaseTokenRequest(
    @SerializedName("idToken") val idToken: String? = null,
    @SerializedName("grantType") var grantType: String = "firebase_token",
)
