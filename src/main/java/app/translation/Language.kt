/*
 * Gson model of one language entry: its display name, code, default flag, plural rules text and
 * the list of its messages.
 */
package app.translation

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("default") val default: Boolean,
    @SerializedName("pluralRules") val pluralRules: String,
    @SerializedName("messages") val messages: List<Message>)
