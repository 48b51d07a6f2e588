/*
 * Gson model of a profile response combining an id, a ProfileCore and optional learning data.
 */
package app.auth.token

import app.learning.progress.Learning
import com.google.gson.annotations.SerializedName

data class ProfileResponse (
    @SerializedName("id") val id: String?,
    @SerializedName("core") val profileCore: ProfileCore?,
    @SerializedName("learning") val learning: Learning? = null,
    )
