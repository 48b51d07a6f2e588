/*
 * Supplies SSchoolProgressRepo objects to an injection graph. get() pulls a database from
 * dbProvider and hands it, with the module, to newInstance, which wires six stores over that
 * database into one repo. create is a static shortcut for the constructor.
 */
package app.sschool.vm;

import app.sschool.repo.SSchoolProgressRepo;
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds a new SSchoolProgressRepo on every get(), each of its stores over the one database the
 * provider gives; sharing one repo is up to the caller.
 */
public final class SSchoolProgressRepoFactory implements Provider<SSchoolProgressRepo> {
    public final SSchoolModule module;
    public final Provider<SSchoolRoomDb> dbProvider;

    public SSchoolProgressRepoFactory(SSchoolModule module, Provider<SSchoolRoomDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    public static SSchoolProgressRepoFactory create(SSchoolModule module, Provider<SSchoolRoomDb> dbProvider) {
        return new SSchoolProgressRepoFactory(module, dbProvider);
    }

    /**
     * Requires a non-null module but makes no other use of it. All six stores get the same db
     * reference.
     */
    public static SSchoolProgressRepo newInstance(SSchoolModule module, SSchoolRoomDb db) {
        Objects.requireNonNull(module);
        return new SSchoolProgressRepo(
                new SSchoolProgressRepo.SSchoolDayProgress(db),
                new SSchoolProgressRepo.BookmarkStore(db),
                new SSchoolProgressRepo.HighlightStore(db),
                new SSchoolProgressRepo.NoteStore(db),
                new SSchoolProgressRepo.SSchoolTodayContent(db),
                new SSchoolProgressRepo.DayStore(db));
    }

    @Override
    public SSchoolProgressRepo get() {
        // dbProvider.get() is asked again on each call, so whether repos share a database is
        // decided by that provider.
        return newInstance(module, dbProvider.get());
    }
}
