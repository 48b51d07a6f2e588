/*
 * Gson-mapped entry for one study plan. Each JSON key maps to the property of the same name.
 */
package app.study.repo.api.response

import com.google.gson.annotations.SerializedName

data class StudyPlanModel(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("desc")
        val desc: String,
        @SerializedName("cover")
        val cover: String,
        @SerializedName("verses")
        val verses: List<String>
)
