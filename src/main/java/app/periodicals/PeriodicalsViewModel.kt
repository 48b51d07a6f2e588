package app.periodicals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.i18n.SingleLiveEvent
import app.periodicals.api.PeriodicalsRepo
import app.periodicals.db.entities.Article
import app.periodicals.db.entities.Issue
import kotlinx.coroutines.launch
import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical
import timber.log.Timber

/**
 * The periodicals screens' data from PeriodicalsRepo. The home tabs share one instance (activity
 * scope): on creation it refreshes the periodicals from the server (a failure posts
 * notifyEventData, the stored ones are shown anyway) and posts the magazines and newspapers. The
 * years, issues, articles and article screens (same activity-scoped instance) each load their part
 * on opening, with a title of their own.
 */
class PeriodicalsViewModel(private val repo: PeriodicalsRepo) : ViewModel() {

    @JvmField
    val magazines: LiveData<List<Periodical>> = MutableLiveData()

    @JvmField
    val newspapers: LiveData<List<Periodical>> = MutableLiveData()

    /** A single event for each failed refresh. */
    @JvmField
    val notifyEventData: LiveData<Void> = SingleLiveEvent()

    /** The toolbar titles of the years, issues and articles screens. */
    @JvmField
    val yearsTitle: LiveData<String> = MutableLiveData()

    @JvmField
    val issuesTitle: LiveData<String> = MutableLiveData()

    @JvmField
    val articlesTitle: LiveData<String> = MutableLiveData()

    @JvmField
    val years: LiveData<List<Int>> = MutableLiveData()

    @JvmField
    val issues: LiveData<List<Issue>> = MutableLiveData()

    @JvmField
    val articles: LiveData<List<Article>> = MutableLiveData()

    @JvmField
    val article: LiveData<Article> = MutableLiveData()

    init {
        viewModelScope.launch {
            try {
                repo.fetchPeriodicals()
            } catch (e: Exception) {
                Timber.e(e)
                (notifyEventData as SingleLiveEvent<Void>).setValue(null)
            }
            (magazines as MutableLiveData).value = repo.getPeriodicals(Periodical.Type.MAGAZINE)
            (newspapers as MutableLiveData).value = repo.getPeriodicals(Periodical.Type.NEWSPAPER)
        }
    }

    /** The periodical's title and the years of its issues. */
    fun loadYears(periodicalId: String) = viewModelScope.launch {
        repo.getPeriodical(periodicalId)?.let { (yearsTitle as MutableLiveData).value = it.title }
        (years as MutableLiveData).value = repo.getYears(periodicalId)
    }

    /** The periodical's title and its issues of the year. */
    fun loadIssues(periodicalId: String, year: Int) = viewModelScope.launch {
        repo.getPeriodical(periodicalId)?.let { (issuesTitle as MutableLiveData).value = it.title }
        (issues as MutableLiveData).value = repo.getIssues(periodicalId, year)
    }

    /** The issue's title and its articles. */
    fun loadArticles(issueId: String) = viewModelScope.launch {
        repo.getIssue(issueId)?.let { (articlesTitle as MutableLiveData).value = it.title }
        (articles as MutableLiveData).value = repo.getArticles(issueId)
    }

    fun loadArticle(articleId: String) = viewModelScope.launch {
        repo.getArticle(articleId)?.let { (article as MutableLiveData).value = it }
    }
}
