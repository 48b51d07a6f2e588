/*
 * Gson maps one chapter; the JSON key "index" fills number, and heading stays null when missing.
 */
package app.bible.loader.model

import com.google.gson.annotations.SerializedName

data class ChapterResponse(
        @SerializedName("id") val id: String,
        @SerializedName("index") val number: Int,
        @SerializedName("heading") val heading: String?,
        @SerializedName("verses") val verses: List<VerseResponse>
)
