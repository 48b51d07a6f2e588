/*
 * Supplies a BibleRepo wired from four dependencies: the Room database, a loader, the stored
 * version preferences and the profile repository. Each dependency is held as a Provider and
 * resolved only inside get(), which hands the four values to newInstance. A new BibleRepo is
 * constructed on every get() call.
 */
package app.bible;

import javax.inject.Provider;

import app.bible.loader.BibleLoader;
import app.profile.repo.ProfileRepo;
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

public final class BibleRepositoryFactory implements Provider<BibleRepo> {
  private final Provider<BibleRoomDb> bibleDbProvider;

  private final Provider<BibleLoader> loaderProvider;

  private final Provider<BibleVersionPrefs> bibleVersionStateProvider;

  private final Provider<ProfileRepo> profileRepoProvider;

  public BibleRepositoryFactory(Provider<BibleRoomDb> bibleDbProvider,
      Provider<BibleLoader> loaderProvider, Provider<BibleVersionPrefs> bibleVersionStateProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    this.bibleDbProvider = bibleDbProvider;
    this.loaderProvider = loaderProvider;
    this.bibleVersionStateProvider = bibleVersionStateProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  public static BibleRepositoryFactory create(Provider<BibleRoomDb> bibleDbProvider,
      Provider<BibleLoader> loaderProvider, Provider<BibleVersionPrefs> bibleVersionStateProvider,
      Provider<ProfileRepo> profileRepoProvider) {
    return new BibleRepositoryFactory(bibleDbProvider, loaderProvider, bibleVersionStateProvider, profileRepoProvider);
  }

  /**
   * Argument order must match the BibleRepo constructor: database, loader, version preferences,
   * then profile repository. get() passes its resolved values in that same order, so reordering
   * one side without the other would mix up same-position arguments.
   */
  public static BibleRepo newInstance(BibleRoomDb bibleDb, BibleLoader loader,
      BibleVersionPrefs bibleVersionState, ProfileRepo profileRepo) {
    return new BibleRepo(bibleDb, loader, bibleVersionState, profileRepo);
  }

  @Override
  public BibleRepo get() {
    return newInstance(bibleDbProvider.get(), loaderProvider.get(), bibleVersionStateProvider.get(),
        profileRepoProvider.get());
  }
}
