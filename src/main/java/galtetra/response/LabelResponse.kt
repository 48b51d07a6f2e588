/*
 * Gson model for a plan label with an id, title and color string.
 */
package galtetra.response

import com.google.gson.annotations.SerializedName

data class LabelResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("color") val color: String
)
