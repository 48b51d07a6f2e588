/*
 * Gson model for one plan, the element type of the lists GalteTraLoader returns, nesting its days
 * and labels.
 */
package galtetra.response

import com.google.gson.annotations.SerializedName

/**
 * The snake_case JSON keys map to camelCase properties through SerializedName.
 */
data class PelteRioResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("times_completed") val timesCompleted: Int,
    @SerializedName("duration") val duration: Int,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("last_modified") val lastModified: String,
    @SerializedName("plan_days") val planDays: List<PlanDayResponse>,
    @SerializedName("labels") val labels: List<LabelResponse>
)
