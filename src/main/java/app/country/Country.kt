/*
 * Gson data model for one country: localized names plus alpha-2, alpha-3 and numeric codes.
 */
package app.country

import com.google.gson.annotations.SerializedName

data class Country(
  @SerializedName("names") val names: List<LocalizedCountryName>,
  @SerializedName("codeAlpha2") val codeAlpha2: String,
  @SerializedName("codeAlpha3") val codeAlpha3: String,
  @SerializedName("codeNumeric") val codeNumeric: String
)
