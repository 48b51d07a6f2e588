/*
 * Holds a periodical record parsed by Gson, which toPeriodical turns into the repository's
 * Periodical entity.
 */
package app.periodicals.api.responses

import com.google.gson.annotations.SerializedName
import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical
import java.util.Locale

data class PeriodicalResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("cover")
    val cover: Cover,
    @SerializedName("type")
    val type: String
) {
    /**
     * Uppercasing with Locale.ROOT avoids locale-specific casing before valueOf; an unknown type
     * name throws IllegalArgumentException.
     */
    fun toPeriodical(): Periodical = Periodical(
        id,
        title,
        cover.url,
        Periodical.Type.valueOf(type.uppercase(Locale.ROOT))
    )
}
