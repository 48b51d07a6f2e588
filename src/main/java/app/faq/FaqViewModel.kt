package app.faq

import app.faq.repo.model.AnswerListResponse
import app.faq.repo.FaqRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Locale

class FaqViewModel : ViewModel() {
    /**
     * Null until FaqViewModelFactory assigns it after construction.
     */
    @JvmField var repository: FaqRepository? = null
    /**
     * Both live data fields start out holding no value.
     */
    @JvmField var answers = MutableLiveData<List<AnswerListResponse.AnswerResponse>>()
    @JvmField var error = MutableLiveData<Throwable>()

    /** Loads the answers in the device language (no Authorization header); a failure goes to error. */
    suspend fun fetchAnswerList() {
        try {
            answers.postValue(repository!!.getAnswerList(Locale.getDefault().language, null).answers)
        } catch (e: Exception) {
            error.postValue(e)
        }
    }
}
