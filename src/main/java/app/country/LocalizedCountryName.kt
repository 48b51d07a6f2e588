/*
 * Gson model pairing a language code with a country name.
 */
package app.country

import com.google.gson.annotations.SerializedName

data class LocalizedCountryName(
  @SerializedName("langcode") val langCode: String,
  @SerializedName("name") val name: String
)
