/*
 * Produces ProfileLearningRepo objects that combine bible favorites, verse data access, and both
 * the content and progress repositories for readings and Sabbath school. Providers are captured at
 * construction and only read when get is called, which resolves all six and forwards them through
 * newInstance to the ProfileLearningRepo constructor. Every get builds a new repository; no
 * instance is kept between calls.
 */
package app.profile.repo;

import app.bible.BibleFavoritesRepo;
import app.bible.dao.VerseDao;
import app.readings.repo.ReadingsProgressRepo;
import app.readings.repo.ReadingsRepo;
import app.sschool.repo.SSchoolProgressRepo;
import app.sschool.repo.SSchoolRepo;

import javax.inject.Provider;

public final class ProfileLearningRepoFactory implements Provider {
    private final Provider<BibleFavoritesRepo> bibleFavoritesRepoProvider;
    private final Provider<ReadingsProgressRepo> readingsProgressRepoProvider;
    private final Provider<ReadingsRepo> readingsRepoProvider;
    private final Provider<SSchoolProgressRepo> sSchoolProgressRepoProvider;
    private final Provider<SSchoolRepo> sSchoolRepoProvider;
    private final Provider<VerseDao> verseDaoProvider;

    /**
     * Constructor order (favorites, readings progress, sschool repo, sschool progress, verse DAO,
     * readings repo) differs from the field declaration order; create, newInstance and get all
     * follow this constructor order, so swapping two same-shaped arguments here would wire the
     * wrong repository.
     */
    public ProfileLearningRepoFactory(Provider<BibleFavoritesRepo> bibleFavoritesRepoProvider, Provider<ReadingsProgressRepo> readingsProgressRepoProvider, Provider<SSchoolRepo> sSchoolRepoProvider, Provider<SSchoolProgressRepo> sSchoolProgressRepoProvider, Provider<VerseDao> verseDaoProvider, Provider<ReadingsRepo> readingsRepoProvider) {
        this.bibleFavoritesRepoProvider = bibleFavoritesRepoProvider;
        this.readingsProgressRepoProvider = readingsProgressRepoProvider;
        this.sSchoolRepoProvider = sSchoolRepoProvider;
        this.sSchoolProgressRepoProvider = sSchoolProgressRepoProvider;
        this.verseDaoProvider = verseDaoProvider;
        this.readingsRepoProvider = readingsRepoProvider;
    }

    public static ProfileLearningRepoFactory create(Provider<BibleFavoritesRepo> bibleFavoritesRepoProvider, Provider<ReadingsProgressRepo> readingsProgressRepoProvider, Provider<SSchoolRepo> sSchoolRepoProvider, Provider<SSchoolProgressRepo> sSchoolProgressRepoProvider, Provider<VerseDao> verseDaoProvider, Provider<ReadingsRepo> readingsRepoProvider) {
        return new ProfileLearningRepoFactory(bibleFavoritesRepoProvider, readingsProgressRepoProvider, sSchoolRepoProvider, sSchoolProgressRepoProvider, verseDaoProvider, readingsRepoProvider);
    }

    /**
     * Builds the repository from resolved values without any provider, using the same argument
     * order as the constructor above.
     */
    public static ProfileLearningRepo newInstance(BibleFavoritesRepo bibleFavoritesRepo, ReadingsProgressRepo readingsProgressRepo, SSchoolRepo sSchoolRepo, SSchoolProgressRepo sSchoolProgressRepo, VerseDao verseDao, ReadingsRepo readingsRepo) {
        return new ProfileLearningRepo(bibleFavoritesRepo, readingsProgressRepo, sSchoolRepo, sSchoolProgressRepo, verseDao, readingsRepo);
    }

    @Override
    public ProfileLearningRepo get() {
        // Each get resolves all six providers anew in constructor order, so a failure in any of
        // them prevents the ProfileLearningRepo from being created at all.
        return newInstance(this.bibleFavoritesRepoProvider.get(), this.readingsProgressRepoProvider.get(), this.sSchoolRepoProvider.get(), this.sSchoolProgressRepoProvider.get(), this.verseDaoProvider.get(), this.readingsRepoProvider.get());
    }
}
