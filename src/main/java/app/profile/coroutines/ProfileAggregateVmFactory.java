/*
 * Builds a new BookmarkListViewModel on each get call from five repository providers, each
 * resolved at that moment in field order.
 */
package app.profile.coroutines;

import app.bible.BibleProgressRepo;
import app.bible.BibleRepo;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsProgressRepo;
import app.sschool.repo.SSchoolProgressRepo;

import javax.inject.Provider;

public final class ProfileAggregateVmFactory implements Provider<BookmarkListViewModel> {
    /**
     * The provider's element type, not the field name, says what it supplies: BibleRepo here, then
     * BibleProgressRepo, SSchoolProgressRepo and ReadingsProgressRepo.
     */
    public final Provider<BibleRepo> settingsRepoProvider;
    public final Provider<BibleProgressRepo> localRepoProvider;
    public final Provider<SSchoolProgressRepo> photoRepoProvider;
    public final Provider<ReadingsProgressRepo> mediaRepoProvider;
    public final Provider<ProfileRepo> profileRepoProvider;

    public ProfileAggregateVmFactory(Provider<BibleRepo> settingsRepoProvider, Provider<BibleProgressRepo> localRepoProvider, Provider<SSchoolProgressRepo> photoRepoProvider, Provider<ReadingsProgressRepo> mediaRepoProvider, Provider<ProfileRepo> profileRepoProvider) {
        this.settingsRepoProvider = settingsRepoProvider;
        this.localRepoProvider = localRepoProvider;
        this.photoRepoProvider = photoRepoProvider;
        this.mediaRepoProvider = mediaRepoProvider;
        this.profileRepoProvider = profileRepoProvider;
    }

    @Override
    public BookmarkListViewModel get() {
        // Arguments go in constructor order: BibleRepo, BibleProgressRepo, SSchoolProgressRepo,
        // ReadingsProgressRepo, ProfileRepo; all five types differ, so a reordering fails to
        // compile.
        return new BookmarkListViewModel(this.settingsRepoProvider.get(), this.localRepoProvider.get(), this.photoRepoProvider.get(), this.mediaRepoProvider.get(), this.profileRepoProvider.get());
    }
}
