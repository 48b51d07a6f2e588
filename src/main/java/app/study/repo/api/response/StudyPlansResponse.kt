/*
 * Top-level Gson shape of the plans response: an unparsed updatedAt string plus the plan list.
 */
package app.study.repo.api.response

import com.google.gson.annotations.SerializedName

data class StudyPlansResponse(
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("plans")
        val plans: List<StudyPlanModel>
)
