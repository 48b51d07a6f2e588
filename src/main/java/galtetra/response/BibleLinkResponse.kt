/*
 * Gson model for a scripture reference: book code, chapter and verse number.
 */
package galtetra.response

import com.google.gson.annotations.SerializedName

data class BibleLinkResponse(
    @SerializedName("bookcode") val bookCode: String,
    @SerializedName("chapter") val chapter: Int,
    @SerializedName("verse") val verse: Int
)
