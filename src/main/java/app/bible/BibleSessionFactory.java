package app.bible;

import app.profile.repo.UserRepo;

/**
 * get() produces a BibleProgressRepo built from the user repo and the Bible repo. It resolves both
 * and builds anew on every call.
 */
public final class BibleSessionFactory implements l.a.a_2 {
  private final l.a.a_2<UserRepo> userRepoProvider;

  private final l.a.a_2<BibleRepo> bibleRepoProvider;

  public BibleSessionFactory(l.a.a_2<UserRepo> userRepoProvider, l.a.a_2<BibleRepo> bibleRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.bibleRepoProvider = bibleRepoProvider;
  }

  public static BibleSessionFactory create(l.a.a_2<UserRepo> userRepoProvider,
      l.a.a_2<BibleRepo> bibleRepoProvider) {
    return new BibleSessionFactory(userRepoProvider, bibleRepoProvider);
  }

  public static BibleProgressRepo newInstance(UserRepo userRepo, BibleRepo bibleRepo) {
    return new BibleProgressRepo(userRepo, bibleRepo);
  }

  @Override
  public BibleProgressRepo get() {
    return newInstance(userRepoProvider.get(), bibleRepoProvider.get());
  }
}
