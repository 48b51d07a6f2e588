/*
 * Gson-mapped issue with its nested articles; toIssue builds the Issue entity, taking the
 * periodical id from the caller and the year from Issue.getYear on the date string.
 */
package app.periodicals.repo.tree

import app.i18n.DateFormatting
import app.periodicals.db.entities.Issue
import com.google.gson.annotations.SerializedName

data class IssueResponse(
  @field:SerializedName("id") val id: String,
  @field:SerializedName("title") val title: String,
  @field:SerializedName("date") val date: String,
  @field:SerializedName("cover") val cover: Cover,
  @field:SerializedName("articles") val articles: List<ArticleResponse>
) {
  fun toIssue(periodicalId: String, dateHelper: DateFormatting): Issue {
    return Issue(id, periodicalId, title, date, Issue.getYear(date, dateHelper), cover.url)
  }
}
