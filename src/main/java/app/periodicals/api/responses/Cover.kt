/*
 * Holds the cover image URL that Gson reads from the JSON "url" field.
 */
package app.periodicals.api.responses

import com.google.gson.annotations.SerializedName

data class Cover(
    @SerializedName("url")
    val url: String
)
