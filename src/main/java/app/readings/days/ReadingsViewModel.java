/*
 * Holds the readings list, a progress value and a one-off message, each as a MutableLiveData
 * written here and exposed as a LiveData field. Loading goes through the static loadReadings,
 * which starts a coroutine in the view model's own scope and hands the work to fetchReadingList
 * together with the chosen reading type.
 */
package app.readings.days;

import androidx.lifecycle.LiveData;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;

import app.i18n.SingleLiveEvent;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ReadingsViewModel extends ViewModel {
    public final ReadingsRepo readingsRepo;
    public final ProfileRepo profileRepo;
    public final MutableLiveData<List<Reading>> mutableReadings;
    public final LiveData<List<Reading>> readings;
    public final MutableLiveData<Integer> mutableProgress;
    public final LiveData<Integer> progress;
    public final SingleLiveEvent<String> mutableMessage;
    public final LiveData<String> message;

    /**
     * Static, so callers pass the view model explicitly. The returned Job lets a caller cancel or
     * await one load, and calling this again starts another load without stopping the first.
     */
    public static final Job loadReadings(ReadingsViewModel readingsViewModel, ReadingType readingType) {
        Objects.requireNonNull(readingsViewModel);
        // EmptyCoroutineContext adds nothing, so the coroutine uses the scope's own context.
        // DEFAULT start schedules it at once, and clearing the view model cancels the scope
        // together with this job.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(readingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FetchReadingListCoroutineKt.fetchReadingList(readingsViewModel, readingType, cont));
    }

    public ReadingsViewModel(ReadingsRepo readingsRepo, ProfileRepo profileRepo) {
        Intrinsics.checkNotNullParameter(readingsRepo, "readingsRepo");
        Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
        this.readingsRepo = readingsRepo;
        this.profileRepo = profileRepo;
        MutableLiveData<List<Reading>> g0Var = new MutableLiveData<List<Reading>>();
        this.mutableReadings = g0Var;
        this.readings = g0Var;
        MutableLiveData<Integer> g0Var2 = new MutableLiveData<Integer>();
        this.mutableProgress = g0Var2;
        this.progress = g0Var2;
        SingleLiveEvent<String> singleLiveEvent = new SingleLiveEvent<String>();
        this.mutableMessage = singleLiveEvent;
        this.message = singleLiveEvent;
    }
}
