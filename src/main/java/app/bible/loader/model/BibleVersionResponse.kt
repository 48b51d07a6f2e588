package app.bible.loader.model

import com.google.gson.annotations.SerializedName
import ralleno.esd.ssplus.components.bible.repo.entities.LangData

data class BibleVersionResponse(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("language") val language: LangData,
        @SerializedName("copyright") val copyright: String?
)
