/*
 * Gson model for one content item inside a plan day.
 */
package galtetra.response

import com.google.gson.annotations.SerializedName

/**
 * Both bibleLink and text are nullable, so an item may carry either or neither.
 */
data class PlanContentResponse(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Int,
    @SerializedName("bible_link") val bibleLink: BibleLinkResponse?,
    @SerializedName("text") val text: String?
)
