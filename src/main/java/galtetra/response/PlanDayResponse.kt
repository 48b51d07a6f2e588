package galtetra.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "orderInPlan" is camelCase, unlike the snake_case keys in PelteRioResponse.
 */
data class PlanDayResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("orderInPlan") val orderInPlan: Int,
    @SerializedName("plan_content") val planContent: List<PlanContentResponse>
)
