package app.study

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bible.BibleRepo
import app.study.plan.model.StudyByCardsItemViewData
import app.study.plan.model.StudyPlanItemViewData
import app.study.plan.model.StudyPlanWithStudyVersesItemViewData
import app.study.plan.model.StudyPlanWithVerses
import app.study.plan.model.StudyVerseDetailed
import app.study.plan.model.StudyVerseItemViewData
import app.study.repo.StudyRepository
import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class StudyViewModel(
    val repository: StudyRepository,
    val bibleRepository: BibleRepo
) : ViewModel() {

    // mutable live data for observing the started study lists
    private val mutableStartedStudyList = MutableLiveData<List<StudyPlanWithStudyVersesItemViewData>>()

    val startedStudyList:LiveData<List<StudyPlanWithStudyVersesItemViewData>> = mutableStartedStudyList

    // mutable live data for observing errors
    val mutableError = MutableLiveData<Throwable>()
    val error:LiveData<Throwable> = mutableError

    // mutable data for observing study verse lists
    val mutableStudyVerseLists = MutableLiveData<List<StudyByCardsItemViewData>>()
    val studyVerseLists:LiveData<List<StudyByCardsItemViewData>> = mutableStudyVerseLists

    // Mutable data for observing available study plans
    val mutableStudyPlans = MutableLiveData<List<StudyPlanWithVerses>>()
    val studyPlans: LiveData<List<StudyPlanWithVerses>> = mutableStudyPlans

    // Mutable data for observing the current selected plan
    val mutableSelectedPlan = MutableLiveData<StudyPlanWithVerses>()
    val selectedPlan: LiveData<StudyPlanWithVerses> = mutableSelectedPlan

    // Observable data for observing the custom created verses "My List"
    val mutableMyVerses = MutableLiveData<List<StudyVerseDetailed>>()
    val myVerses: LiveData<List<StudyVerseDetailed>> = mutableMyVerses


    /**
     * Adds a plan to started plans, or removes it if it is already started, then refreshes the started lists
     */
    fun addPlanClicked(plan: StudyPlanWithVerses) = viewModelScope.launch {
        // A null started value means the plan is not started yet, so this call toggles the plan
        // between started and not started.
        if (plan.started == null)
            repository.startPlan(plan)
        else
            repository.removePlanFromStarted(plan)
        // Launches its own coroutine, so the started list is reloaded after the start or remove
        // call above has returned.
        fetchStartedStudy()
    }

    /**
     * each plan list is wrapped into a single item
     */
    fun fetchStartedStudy() = viewModelScope.launch {

        try {
            val fetchedLists = withContext(Dispatchers.IO) {
                repository.getStartedStudyList()
            }

            val mappedList: List<StudyPlanWithStudyVersesItemViewData> = withContext(Dispatchers.IO) {
                // Plans with no verses are dropped and never appear in the started list.
                fetchedLists.filter{ it.studyVerseList.isNotEmpty()}.map { item ->
                    val title = StudyPlanItemViewData(
                        id = item.studyPlan.id,
                        title = item.studyPlan.title
                    )
                    // Titles use whichever Bible version is current at fetch time, so they only
                    // follow a version change after the next fetch.
                    val verses = item.studyVerseList.map { verse ->
                        val title = bibleRepository.getBookTitle(
                            bibleRepository.currentVersionId,
                            verse.link.bookCode
                        )
                        StudyVerseItemViewData(
                            id = verse.id,
                            planId = item.studyPlan.id,
                            bookName = title,
                            bibleLink = verse.link,
                            progress = verse.verseProgress
                        )
                    }
                    StudyPlanWithStudyVersesItemViewData(
                        plan = title,
                        verses = verses
                    )
                }
            }
            val list = mappedList.toMutableList()
            // Only one item with id "my_plan" is moved; the others keep their repository order.
            // For example, [A, my_plan, B] becomes [my_plan, A, B].
            val myPlan = list.find { it.plan.id == "my_plan" }
            if(myPlan != null){
                list.remove(myPlan)
                list.add(0,myPlan) // add my plan to top of the list
                // Set after withContext returns, so the write happens on the main thread, as
                // LiveData.setValue requires.
                mutableStartedStudyList.value = list
            } else mutableStartedStudyList.value = mappedList

        } catch (t: Throwable) {
            Timber.e(t, "Unable to get study verse lists" )
            // Any failure in either the fetch or the mapping ends here and leaves the previous
            // started list in place.
            mutableError.value = t
        }

    }

    /**
     * Add a verse to current my list if not already exist
     */
    fun addVerseToMyList(bibleLink: BibleLink) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // The check and the insert run in the same IO block, so a link already stored is not
            // added twice by this call.
            if (!repository.isStudyVerseExist(bibleLink)) {
                repository.addVerseToMyList(bibleLink)
            }
        }
        // Refresh the started lists
        fetchStartedStudy()
    }

    /**
     * fetches list of study plans to mutable data
     */
    fun fetchStudyPlans() = viewModelScope.launch {
        try{
            val list = withContext(Dispatchers.IO) {
                repository.getPlansList()
            }
            mutableStudyPlans.value = list

        } catch (t: Throwable){

            Timber.e(t, "Unable to get study plans list" )
            mutableError.value = t
        }
    }

}
