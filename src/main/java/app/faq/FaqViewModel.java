package app.faq;

import app.faq.repo.model.AnswerListResponse;
import app.faq.repo.FaqRepository;

import h.r.MutableLiveData;
import h.r.ViewModel;

import java.util.List;

public final class FaqViewModel extends ViewModel {
    /**
     * Null until FaqViewModelFactory assigns it after construction.
     */
    public FaqRepository repository;
    /**
     * Both live data fields start out holding no value.
     */
    public MutableLiveData<List<AnswerListResponse.AnswerResponse>> answers = new MutableLiveData<>();
    public MutableLiveData<Throwable> error = new MutableLiveData<>();
}
