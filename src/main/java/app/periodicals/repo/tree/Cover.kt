/*
 * Gson-mapped cover image reference carrying only its url.
 */
package app.periodicals.repo.tree

import com.google.gson.annotations.SerializedName

data class Cover(@field:SerializedName("url") val url: String)
