/*
 * Gson wrapper for a JSON object whose "periodicals" array holds PeriodicalResponse items.
 */
package app.periodicals.api.responses

import com.google.gson.annotations.SerializedName

data class PeriodicalGeneralResponse(
    @SerializedName("periodicals")
    val periodicals: List<PeriodicalResponse>
)
