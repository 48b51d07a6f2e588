package app.sschool.vm;

import app.sschool.repo.SSchoolRepo;
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson;
import java.util.List;

/**
 * The lesson list starts without a value until something posts to it.
 */
public final class LessonViewModel extends h.r.p0 {

    public final SSchoolRepo repo;
    public final h.r.g0<List<SSchoolLesson>> lessons;

    public LessonViewModel(SSchoolRepo repo) {
        m.r.c.j_2.e(repo, "repo");
        this.repo = repo;
        this.lessons = new h.r.g0<>();
    }

}
