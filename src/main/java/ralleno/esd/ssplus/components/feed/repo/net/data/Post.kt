package ralleno.esd.ssplus.components.feed.repo.net.data

import app.periodicals.api.responses.Cover
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * One review post of GET /posts/. ReviewPostEntity.wrap keeps the cover url only and stores the
 * components as one JSON string.
 */
data class Post(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("source") val source: String,
    @SerializedName("cover") val cover: Cover,
    @SerializedName("publicationDate") val publicationDate: String,
    @SerializedName("components") val components: JsonElement?,
    @SerializedName("type") val type: String,
)
