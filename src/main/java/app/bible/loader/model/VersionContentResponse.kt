/*
 * Top level of a version's content: its id and its books list, parsed by Gson from JSON.
 */
package app.bible.loader.model

import com.google.gson.annotations.SerializedName

data class VersionContentResponse(
        @SerializedName("id") val id: String,
        @SerializedName("books") val books: List<BookResponse>
)
