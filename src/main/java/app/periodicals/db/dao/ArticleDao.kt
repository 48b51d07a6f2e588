package app.periodicals.db.dao

import app.periodicals.db.entities.Article

/**
 * Articles (article_table): the articles of an issue and one article to read.
 */
interface ArticleDao {
    /** An article with an id already stored replaces the stored row. */
    suspend fun insertList(articles: List<Article>)

    /** Articles of the issue, in the order they were stored. */
    suspend fun getArticles(issueId: String): List<Article>

    suspend fun getById(id: String): Article?
}
