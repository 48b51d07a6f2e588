package app.sschool.vm;

import app.profile.repo.ProfileRepo;
import app.sschool.repo.SSchoolRepo;
import app.annotation.Note;
import app.i18n.SingleLiveEvent;
import java.util.List;

/**
 * The notes, the one-shot events and the interactive flag all start without a value. Observers get
 * nothing until something is posted.
 */
public final class DayViewModel extends h.r.p0 {

    public final SSchoolRepo repo;
    public final ProfileRepo profileRepo;
    public final h.r.g0<List<Note>> items;
    public final SingleLiveEvent<Void> events;
    public final h.r.g0<Boolean> interactiveMode;

    public DayViewModel(SSchoolRepo repo, ProfileRepo profileRepo) {
        // A null repository fails here, naming the argument, before anything is stored.
        m.r.c.j_2.e(repo, "repo");
        m.r.c.j_2.e(profileRepo, "profileRepo");
        this.repo = repo;
        this.profileRepo = profileRepo;
        this.items = new h.r.g0<>();
        this.events = new SingleLiveEvent<>();
        this.interactiveMode = new h.r.g0<>();
    }

    public final void setInteractiveMode(boolean enabled) {
        interactiveMode.m(enabled);
    }

}
