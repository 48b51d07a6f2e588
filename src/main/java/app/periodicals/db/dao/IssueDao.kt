package app.periodicals.db.dao

import app.periodicals.db.entities.Issue

/**
 * Issues (issue_table): the years of a periodical and its issues of one year.
 */
interface IssueDao {
    /** An issue with an id already stored replaces the stored row. */
    suspend fun insertList(issues: List<Issue>)

    /** Distinct years of the periodical's issues, newest first; issues without a year are left out. */
    suspend fun getYears(periodicalId: String): List<Int>

    /** Issues of the periodical dated in the year, newest first. */
    suspend fun getIssues(periodicalId: String, year: Int): List<Issue>

    suspend fun getById(id: String): Issue?
}
