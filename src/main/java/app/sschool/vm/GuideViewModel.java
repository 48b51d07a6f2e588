/*
 * Holds guide-screen state: a list of days with progress and the current guide. It also keeps the
 * repositories and a DateFormatting helper that is assigned after construction.
 */
package app.sschool.vm;

import androidx.lifecycle.LiveData;
import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;
import app.i18n.DateFormatting;
import ralleno.esd.ssplus.components.sschool.repo.entities.Guide;
import ralleno.esd.ssplus.core.repo.entities.DayWithProgress;
import java.util.List;

public final class GuideViewModel extends androidx.lifecycle.ViewModel {

    public final SSchoolRepo repo;
    public final ProfileRepo profileRepo;
    public final androidx.lifecycle.MutableLiveData<List<DayWithProgress>> days;
    public final androidx.lifecycle.MutableLiveData<Guide> mutableGuide;
    /**
     * Read-only view of mutableGuide; both names refer to the same object, so values set on
     * mutableGuide reach guide observers.
     */
    public final LiveData<Guide> guide;
    /**
     * Left null by the constructor; GuideViewModelFactory assigns it right after building the
     * instance.
     */
    public DateFormatting dateHelper;

    public GuideViewModel(SSchoolRepo repo, ProfileRepo profileRepo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "repo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
        this.repo = repo;
        this.profileRepo = profileRepo;
        this.days = new androidx.lifecycle.MutableLiveData<>();
        this.mutableGuide = new androidx.lifecycle.MutableLiveData<>();
        this.guide = mutableGuide;
    }

    /**
     * Returns dateHelper, or throws an UninitializedPropertyAccessException naming it if it was
     * never set.
     */
    public final DateFormatting getDateHelper() {
        DateFormatting dateFormatting = this.dateHelper;
        if (dateFormatting != null) {
            return dateFormatting;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dateHelper");
        // Never reached, because the call above always throws; this line only ends the method for
        // Java.
        throw null;
    }

}
