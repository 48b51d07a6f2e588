/*
 * Gson maps one book from JSON, nesting its chapters in the order the chapters array lists them.
 */
package app.bible.loader.model

import com.google.gson.annotations.SerializedName

data class BookResponse(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("chapters") val chapters: List<ChapterResponse>,
        @SerializedName("code") val code: String
)
