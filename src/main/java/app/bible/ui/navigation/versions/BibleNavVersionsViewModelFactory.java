/*
 * Builds a new BibleNavVersionsViewModel on each get call, taking a repository from the injected
 * provider; nothing is cached here.
 */
package app.bible.ui.navigation.versions;

import app.bible.BibleRepo;

public final class BibleNavVersionsViewModelFactory implements javax.inject.Provider
{
  public final javax.inject.Provider<BibleRepo> repositoryProvider;

  @Override public Object get()
  {
    BibleRepo repository = this.repositoryProvider.get();
    return new BibleNavVersionsViewModel(repository);
  }

  public BibleNavVersionsViewModelFactory(javax.inject.Provider<BibleRepo> repositoryProvider)
  {
    this.repositoryProvider = repositoryProvider;
  }
}
