/*
 * Gson request body for a profile update; either section may be left null, the default.
 */
package app.auth.token

import app.learning.progress.Learning
import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(

    @SerializedName("core")
    var profileCore: ProfileCore? = null,

    @SerializedName("learning")
    var learning: Learning? = null
)
