package app.profile.coroutines;

import app.bible.BibleProgressRepo;
import app.bible.BibleRepo;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsProgressRepo;
import app.sschool.repo.SSchoolProgressRepo;

import l.a.a_2;

/**
 * Produces a BookmarkListViewModel, a new one per get(), built from five repositories.
 */
public final class ProfileAggregateVmFactory implements a_2<BookmarkListViewModel> {
    public final a_2<BibleRepo> settingsRepoProvider;
    public final a_2<BibleProgressRepo> localRepoProvider;
    public final a_2<SSchoolProgressRepo> photoRepoProvider;
    public final a_2<ReadingsProgressRepo> mediaRepoProvider;
    public final a_2<ProfileRepo> profileRepoProvider;

    public ProfileAggregateVmFactory(a_2<BibleRepo> settingsRepoProvider, a_2<BibleProgressRepo> localRepoProvider, a_2<SSchoolProgressRepo> photoRepoProvider, a_2<ReadingsProgressRepo> mediaRepoProvider, a_2<ProfileRepo> profileRepoProvider) {
        this.settingsRepoProvider = settingsRepoProvider;
        this.localRepoProvider = localRepoProvider;
        this.photoRepoProvider = photoRepoProvider;
        this.mediaRepoProvider = mediaRepoProvider;
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public BookmarkListViewModel get() {
        // Arguments follow constructor order: bible, bible progress, SSchool progress, readings
        // progress, profile; field names do not match their types.
        return new BookmarkListViewModel(this.settingsRepoProvider.get(), this.localRepoProvider.get(), this.photoRepoProvider.get(), this.mediaRepoProvider.get(), this.profileRepoProvider.get());
    }
}
