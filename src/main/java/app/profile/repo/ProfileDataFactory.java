/*
 * Assembles a UserRepo from a Room database handle, the bible favorites repository, three progress
 * repositories and ProfileSettings. The factory stores one provider per dependency; get asks each
 * provider for a value, in the order the UserRepo constructor expects, and hands them to
 * newInstance, which calls that constructor. Each get call therefore yields a separate UserRepo,
 * while sharing of the underlying database or repositories is decided by the providers, not here.
 */
package app.profile.repo;

import app.bible.BibleFavoritesRepo;
import app.pelterio.data.PelteRioProgressRepo;
import app.readings.repo.ReadingsProgressRepo;
import app.sschool.repo.SSchoolProgressRepo;

import ralleno.esd.ssplus.components.profile.repo.ProfileRoomDb;

import javax.inject.Provider;

public final class ProfileDataFactory implements Provider {
    private final Provider<ProfileRoomDb> profileRoomDbProvider;
    private final Provider<BibleFavoritesRepo> bibleFavoritesProvider;
    private final Provider<PelteRioProgressRepo> pelteRioProgressProvider;
    private final Provider<ReadingsProgressRepo> readingsProgressProvider;
    private final Provider<SSchoolProgressRepo> sSchoolProgressProvider;
    private final Provider<ProfileSettings> settingsProvider;

    /**
     * Every provider is required; none is read until get is called, so a provider that fails only
     * surfaces its error at that point.
     */
    public ProfileDataFactory(final Provider<ProfileRoomDb> profileRoomDbProvider, final Provider<BibleFavoritesRepo> bibleFavoritesProvider, final Provider<PelteRioProgressRepo> pelteRioProgressProvider, final Provider<ReadingsProgressRepo> readingsProgressProvider, final Provider<SSchoolProgressRepo> sSchoolProgressProvider, final Provider<ProfileSettings> settingsProvider) {
        this.profileRoomDbProvider = profileRoomDbProvider;
        this.bibleFavoritesProvider = bibleFavoritesProvider;
        this.pelteRioProgressProvider = pelteRioProgressProvider;
        this.readingsProgressProvider = readingsProgressProvider;
        this.sSchoolProgressProvider = sSchoolProgressProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProfileDataFactory create(final Provider<ProfileRoomDb> profileRoomDbProvider, final Provider<BibleFavoritesRepo> bibleFavoritesProvider, final Provider<PelteRioProgressRepo> pelteRioProgressProvider, final Provider<ReadingsProgressRepo> readingsProgressProvider, final Provider<SSchoolProgressRepo> sSchoolProgressProvider, final Provider<ProfileSettings> settingsProvider) {
        return new ProfileDataFactory(profileRoomDbProvider, bibleFavoritesProvider, pelteRioProgressProvider, readingsProgressProvider, sSchoolProgressProvider, settingsProvider);
    }

    /**
     * Static path for building a UserRepo from already resolved values; the argument order must
     * match the UserRepo constructor exactly because several parameters are repositories that
     * differ only by type.
     */
    public static UserRepo newInstance(final ProfileRoomDb profileRoomDb, final BibleFavoritesRepo bibleFavoritesRepo, final PelteRioProgressRepo pelteRioProgressRepo, final ReadingsProgressRepo readingsProgressRepo, final SSchoolProgressRepo sSchoolProgressRepo, final ProfileSettings profileSettings) {
        return new UserRepo(profileRoomDb, bibleFavoritesRepo, pelteRioProgressRepo, readingsProgressRepo, sSchoolProgressRepo, profileSettings);
    }

    @Override
    public UserRepo get() {
        // Providers are called left to right, database first and settings last, and any exception
        // from one of them aborts construction before the UserRepo constructor runs.
        return newInstance(this.profileRoomDbProvider.get(), this.bibleFavoritesProvider.get(), this.pelteRioProgressProvider.get(), this.readingsProgressProvider.get(), this.sSchoolProgressProvider.get(), this.settingsProvider.get());
    }
}
