/*
 * Returns a new LessonViewModel on each get call, built from whatever repository repoProvider
 * yields.
 */
package app.sschool.vm;

import app.sschool.repo.SSchoolRepo;

public final class LessonViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<SSchoolRepo> repoProvider;

    public LessonViewModelFactory(javax.inject.Provider<SSchoolRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        return new LessonViewModel(repoProvider.get());
    }
}
