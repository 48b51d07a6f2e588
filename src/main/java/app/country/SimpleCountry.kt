/*
 * Plain name and code pair for a country.
 */
package app.country

data class SimpleCountry(
  val name: String,
  val code: String
)
