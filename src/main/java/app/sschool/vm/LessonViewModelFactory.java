package app.sschool.vm;

import app.sschool.repo.SSchoolRepo;

/**
 * Each get() returns a new LessonViewModel over the repository the provider supplies then.
 */
public final class LessonViewModelFactory implements l.a.a_2 {

    public final l.a.a_2<SSchoolRepo> repoProvider;

    public LessonViewModelFactory(l.a.a_2<SSchoolRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        return new LessonViewModel(repoProvider.get());
    }
}
