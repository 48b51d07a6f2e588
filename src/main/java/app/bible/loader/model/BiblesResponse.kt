/*
 * Wraps the JSON "bibles" array so Gson can parse the list of versions in one call.
 */
package app.bible.loader.model

import com.google.gson.annotations.SerializedName

data class BiblesResponse(
        @SerializedName("bibles") val bibles: List<BibleVersionResponse>
)
