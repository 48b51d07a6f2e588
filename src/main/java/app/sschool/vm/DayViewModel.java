/*
 * Holds day-screen state in LiveData, alongside the school and profile repositories it is built
 * with: a list of notes, a one-shot event stream and an interactive-mode flag.
 */
package app.sschool.vm;

import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;
import app.annotation.Note;
import app.i18n.SingleLiveEvent;
import java.util.List;

public final class DayViewModel extends androidx.lifecycle.ViewModel {

    public final SSchoolRepo repo;
    public final ProfileRepo profileRepo;
    public final androidx.lifecycle.MutableLiveData<List<Note>> items;
    public final SingleLiveEvent<Void> events;
    public final androidx.lifecycle.MutableLiveData<Boolean> interactiveMode;
    /** False once a note is saved (the note jobs post it). */
    public final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public DayViewModel(SSchoolRepo repo, ProfileRepo profileRepo) {
        // Both repositories are checked before assignment, so a null argument throws here rather
        // than on first use.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "repo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
        this.repo = repo;
        this.profileRepo = profileRepo;
        // These three holders start with no value until something sets one.
        this.items = new androidx.lifecycle.MutableLiveData<>();
        this.events = new SingleLiveEvent<>();
        this.interactiveMode = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Uses setValue, so it must be called on the main thread; active observers are notified at
     * once.
     */
    public final void setInteractiveMode(boolean enabled) {
        interactiveMode.setValue(enabled);
    }

}
