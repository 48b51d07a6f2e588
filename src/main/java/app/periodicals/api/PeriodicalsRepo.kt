package app.periodicals.api

import app.i18n.DateFormatting
import app.periodicals.db.entities.Article
import app.periodicals.db.entities.Issue
import app.registration.result.safeApiCall
import ralleno.esd.ssplus.components.periodicals.repo.PeriodicalsRoomDb
import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical

/**
 * Periodicals (magazines and newspapers) with their issues and articles: fetched from the server
 * into the periodicals database, and read from there by the periodicals screens.
 */
class PeriodicalsRepo(
    private val db: PeriodicalsRoomDb,
    private val client: PeriodicalsApiClient,
    private val dateHelper: DateFormatting,
) {
    companion object {

        /**
         * Runs only when no periodical is stored yet. A failed request throws to the caller.
         */
        suspend fun onFirstLaunch(periodicalsRepo: PeriodicalsRepo) {
            if (!periodicalsRepo.hasPeriodicals()) {
                periodicalsRepo.fetchPeriodicals()
            }
        }

        /**
         * Fetches the periodicals again; stored rows with the same ids are replaced. If a request
         * fails, the local data stays as it is.
         */
        suspend fun onEveryLaunch(periodicalsRepo: PeriodicalsRepo) {
            safeApiCall { periodicalsRepo.fetchPeriodicals() }
        }
    }

    suspend fun hasPeriodicals(): Boolean =
        Periodical.Type.values().any { db.periodicalDao().getByType(it).isNotEmpty() }

    /** Stores the periodical list, then the tree (issues and articles) of each periodical. */
    suspend fun fetchPeriodicals() {
        val periodicals = client.api.getPeriodicals().periodicals.map { it.toPeriodical() }
        db.periodicalDao().insertList(periodicals)
        for (periodical in periodicals) {
            fetchPeriodicalTree(periodical.id)
        }
    }

    suspend fun fetchPeriodicalTree(periodicalId: String) {
        val tree = client.api.getPeriodicalTree(periodicalId)
        db.issueDao().insertList(tree.issues.map { it.toIssue(periodicalId, dateHelper) })
        db.articleDao().insertList(tree.issues.flatMap { issue ->
            issue.articles.map { it.toArticle(issue.id) }
        })
    }

    suspend fun getPeriodicals(type: Periodical.Type): List<Periodical> = db.periodicalDao().getByType(type)

    suspend fun getPeriodical(periodicalId: String): Periodical? = db.periodicalDao().getById(periodicalId)

    suspend fun getYears(periodicalId: String): List<Int> = db.issueDao().getYears(periodicalId)

    suspend fun getIssues(periodicalId: String, year: Int): List<Issue> = db.issueDao().getIssues(periodicalId, year)

    suspend fun getIssue(issueId: String): Issue? = db.issueDao().getById(issueId)

    suspend fun getArticles(issueId: String): List<Article> = db.articleDao().getArticles(issueId)

    suspend fun getArticle(articleId: String): Article? = db.articleDao().getById(articleId)
}
