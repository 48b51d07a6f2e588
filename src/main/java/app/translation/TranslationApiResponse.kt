/*
 * Top-level Gson wrapper that turns the JSON languages array into a list of Language entries.
 */
package app.translation

import com.google.gson.annotations.SerializedName

data class TranslationApiResponse(@SerializedName("languages") val languages: List<Language>)
