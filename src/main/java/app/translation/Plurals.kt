/*
 * Plural forms of a message, one nullable string for each category: zero, one, two, few, many and
 * other. Gson fills each field from the JSON key of the same name.
 */
package app.translation

import com.google.gson.annotations.SerializedName

data class Plurals(
    @SerializedName("zero") val zero: String?,
    @SerializedName("one") val one: String?,
    @SerializedName("two") val two: String?,
    @SerializedName("few") val few: String?,
    @SerializedName("many") val many: String?,
    @SerializedName("other") val other: String?
)
