/*
 * One translatable message, found by its key, with a plain value and plural forms that may each be
 * null.
 */
package app.translation

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String?,
    @SerializedName("plurals") val plurals: Plurals?,
)
