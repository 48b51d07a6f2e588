package app.readings.days;

import androidx.lifecycle.LiveData;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;

import app.i18n.SingleLiveEvent;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

import h.r.g0;
import h.r.p0;

import m.r.c.j_2;

import java.util.List;
import java.util.Objects;

import n.a.d1;

/**
 * Loads the readings list for a reading type. The mutable holders are exposed as the read-only
 * readings, progress and message fields.
 */
public final class ReadingsViewModel extends p0 {
    public final ReadingsRepo readingsRepo;
    public final ProfileRepo profileRepo;
    public final g0<List<Reading>> mutableReadings;
    public final LiveData<List<Reading>> readings;
    public final g0<Integer> mutableProgress;
    public final LiveData<Integer> progress;
    public final SingleLiveEvent<String> mutableMessage;
    public final LiveData<String> message;

    /**
     * Static with the view model as an argument. A null view model throws NullPointerException
     * before any coroutine is created; otherwise a new FetchReadingListCoroutine for readingType
     * is passed on, and the result is returned.
     */
    public static final d1 loadReadings(ReadingsViewModel readingsViewModel, ReadingType readingType) {
        Objects.requireNonNull(readingsViewModel);
        return j.h.b.a_2.d0(h.o.a_2.d(readingsViewModel), null, null, new FetchReadingListCoroutine(readingsViewModel, readingType, null), 3, null);
    }

    public ReadingsViewModel(ReadingsRepo readingsRepo, ProfileRepo profileRepo) {
        j_2.e(readingsRepo, "readingsRepo");
        j_2.e(profileRepo, "profileRepo");
        this.readingsRepo = readingsRepo;
        this.profileRepo = profileRepo;
        g0<List<Reading>> g0Var = new g0<List<Reading>>();
        this.mutableReadings = g0Var;
        this.readings = g0Var;
        g0<Integer> g0Var2 = new g0<Integer>();
        this.mutableProgress = g0Var2;
        this.progress = g0Var2;
        // Messages go through a SingleLiveEvent, unlike readings and progress.
        SingleLiveEvent<String> singleLiveEvent = new SingleLiveEvent<String>();
        this.mutableMessage = singleLiveEvent;
        this.message = singleLiveEvent;
    }
}
