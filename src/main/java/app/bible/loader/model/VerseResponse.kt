/*
 * Gson maps one verse, reading its number from the JSON key "index" and its body from "text".
 */
package app.bible.loader.model

import com.google.gson.annotations.SerializedName

data class VerseResponse(
        @SerializedName("id") val id: String,
        @SerializedName("index") val number: Int,
        @SerializedName("text") val text: String
)
