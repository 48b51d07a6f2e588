/*
 * Gson-mapped root of the tree: a periodical id and its issues.
 */
package app.periodicals.repo.tree

import com.google.gson.annotations.SerializedName

data class PeriodicalTreeResponse(
  @field:SerializedName("id") val id: String,
  @field:SerializedName("issues") val issues: List<IssueResponse>
)
