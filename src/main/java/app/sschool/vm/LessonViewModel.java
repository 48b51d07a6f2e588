/*
 * Holds a school repository and a LiveData list of lessons, which starts with no value.
 */
package app.sschool.vm;

import app.sschool.repo.SSchoolRepo;
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson;
import java.util.List;

public final class LessonViewModel extends androidx.lifecycle.ViewModel {

    public final SSchoolRepo repo;
    public final androidx.lifecycle.MutableLiveData<List<SSchoolLesson>> lessons;

    public LessonViewModel(SSchoolRepo repo) {
        // A null repository throws here instead of on first use.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.lessons = new androidx.lifecycle.MutableLiveData<>();
    }

}
