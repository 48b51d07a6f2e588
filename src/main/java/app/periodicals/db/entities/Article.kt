/*
 * Holds an article record together with the table and column names used to store it.
 */
package app.periodicals.db.entities

data class Article(
    val id: String,
    val issueId: String,
    val title: String,
    val author: String?,
    val content: String,
    val coverUrl: String
) {
    /**
     * Column names are snake_case; AUTHOR's column backs the only nullable field.
     */
    companion object {
        const val TABLE_NAME = "article_table"
        const val ID = "id"
        const val ISSUE_ID = "issue_id"
        const val TITLE = "title"
        const val AUTHOR = "author"
        const val CONTENT = "content"
        const val COVER_URL = "cover_url"
    }
}
