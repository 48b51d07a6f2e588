/*
 * Holds a month index with its display name and exposes day and progress streams. Each stream is
 * one MutableLiveData, kept for writes here and published again as a read-only LiveData field. The
 * readings repository is not a constructor argument, so it must be assigned to the field after
 * construction and before getReadingsRepo is used.
 */
package app.readings.days;

import androidx.lifecycle.LiveData;

import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;

import app.i18n.DateFormatting;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;

public final class CalendarViewModel
extends ViewModel {
    public final DateFormatting dateHelper;
    public final ProfileRepo profileRepo;
    public final MutableLiveData<List<DayWithProgress>> mutableDays;
    public final LiveData<List<DayWithProgress>> days;
    public final MutableLiveData<Integer> mutableProgress;
    public final LiveData<Integer> progress;

    public int month;

    public String monthLabel;

    public ReadingsRepo readingsRepo;

    public final ReadingsRepo getReadingsRepo() {
        ReadingsRepo readingsRepo = this.readingsRepo;
        if (readingsRepo == null) {
            // An unset field throws UninitializedPropertyAccessException naming readingsRepo, so
            // the throw null that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("readingsRepo");
            throw null;
        }
        return readingsRepo;
    }

    public CalendarViewModel(DateFormatting dateFormatting, ProfileRepo profileRepo) {
        Intrinsics.checkNotNullParameter(dateFormatting, "dateHelper");
        Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
        this.dateHelper = dateFormatting;
        this.profileRepo = profileRepo;
        // Calendar field 2 is MONTH, which is zero-based, so March gives 2; the label is taken
        // once from that starting value.
        this.month = Calendar.getInstance().get(2);
        this.monthLabel = dateFormatting.getMonthName(this.month);
        MutableLiveData<List<DayWithProgress>> g0Var = new MutableLiveData<>();
        this.mutableDays = g0Var;
        this.days = g0Var;
        MutableLiveData<Integer> g0Var2 = new MutableLiveData<>();
        this.mutableProgress = g0Var2;
        this.progress = g0Var2;
    }
}
