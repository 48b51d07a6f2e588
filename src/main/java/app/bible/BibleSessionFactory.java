/*
 * Supplies a BibleProgressRepo built from a UserRepo and a BibleRepo. Both providers are resolved
 * only inside get(), so each call constructs a new progress repository from whatever those
 * providers return at that moment.
 */
package app.bible;

import javax.inject.Provider;

import app.profile.repo.UserRepo;

public final class BibleSessionFactory implements Provider<BibleProgressRepo> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<BibleRepo> bibleRepoProvider;

  public BibleSessionFactory(Provider<UserRepo> userRepoProvider, Provider<BibleRepo> bibleRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.bibleRepoProvider = bibleRepoProvider;
  }

  public static BibleSessionFactory create(Provider<UserRepo> userRepoProvider,
      Provider<BibleRepo> bibleRepoProvider) {
    return new BibleSessionFactory(userRepoProvider, bibleRepoProvider);
  }

  /**
   * Used by get(), and callable directly when both repositories are already at hand.
   */
  public static BibleProgressRepo newInstance(UserRepo userRepo, BibleRepo bibleRepo) {
    return new BibleProgressRepo(userRepo, bibleRepo);
  }

  @Override
  public BibleProgressRepo get() {
    return newInstance(userRepoProvider.get(), bibleRepoProvider.get());
  }
}
