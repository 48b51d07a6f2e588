/*
 * Factory that assembles an Initializer from nine injected providers. The factory keeps only the
 * providers, so no dependency is created until get is called, and each call builds a new
 * Initializer. The field names do not follow the types they carry; for example
 * sessionStoreProvider supplies a BibleLoader. Go by the declared types when tracing which
 * dependency goes where.
 */
package app.startup.initializer;

import app.bible.BibleVersionPrefs;
import app.bible.loader.BibleLoader;
import app.feed.repo.ReviewsRepo;
import app.periodicals.api.PeriodicalsRepo;
import app.profile.repo.ProfileRepo;
import app.readings.repo.ReadingsRepo;
import app.sschool.repo.SSchoolRepo;
import app.study.repo.StudyRepository;

import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb;

import javax.inject.Provider;

public final class StartupInitializer_Factory implements Provider {
  public final Provider<BibleRoomDb> bibleDbProvider;

  public final Provider<BibleLoader> sessionStoreProvider;

  public final Provider<ProfileRepo> authRepositoryProvider;

  public final Provider<BibleVersionPrefs> preferencesStoreProvider;

  public final Provider<ReadingsRepo> userRepositoryProvider;

  public final Provider<SSchoolRepo> avatarLoaderProvider;

  public final Provider<ReviewsRepo> networkMonitorProvider;

  public final Provider<StudyRepository> contentRepositoryProvider;

  public final Provider<PeriodicalsRepo> configStoreProvider;

  /**
   * The parameter order here and the argument order in get must both match Initializer's
   * constructor, since the arguments are passed by position and not by name.
   */
  public StartupInitializer_Factory(Provider<BibleRoomDb> bibleDbProvider,
      Provider<BibleLoader> sessionStoreProvider,
      Provider<ProfileRepo> authRepositoryProvider,
      Provider<BibleVersionPrefs> preferencesStoreProvider,
      Provider<ReadingsRepo> userRepositoryProvider, Provider<SSchoolRepo> avatarLoaderProvider,
      Provider<ReviewsRepo> networkMonitorProvider,
      Provider<StudyRepository> contentRepositoryProvider,
      Provider<PeriodicalsRepo> configStoreProvider) {
    this.bibleDbProvider = bibleDbProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.avatarLoaderProvider = avatarLoaderProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public Object get() {
    // Each call asks every provider once, in field order, and passes the results straight into the
    // constructor.
    return new Initializer(bibleDbProvider.get(), sessionStoreProvider.get(), authRepositoryProvider.get(), preferencesStoreProvider.get(), userRepositoryProvider.get(), avatarLoaderProvider.get(), networkMonitorProvider.get(), contentRepositoryProvider.get(), configStoreProvider.get());
  }
}
