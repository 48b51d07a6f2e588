/*
 * Records one day's progress and converts lists of these records to and from JSON with Gson; the
 * SerializedName values set the JSON keys.
 */
package app.bible.plan.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class PelteRioDayProgress(
    @SerializedName("dayId") var dayId: String,
    @SerializedName("completedAt") var completedAt: Long?,
    @SerializedName("completedComponentIds") var completedComponentIds: List<String>
) {
    class DayProgressJson {
        companion object {
            @JvmStatic
            fun fromDayProgress(list: ArrayList<PelteRioDayProgress>): String {
                return Gson().toJson(list)
            }

            @JvmStatic
            fun toDayProgress(json: String): ArrayList<PelteRioDayProgress> {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // PelteRioDayProgress items rather than plain maps.
                val type = object : TypeToken<List<PelteRioDayProgress>>() {}.type
                return Gson().fromJson(json, type)
            }
        }
    }
}
