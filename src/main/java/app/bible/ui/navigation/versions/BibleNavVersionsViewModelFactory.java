package app.bible.ui.navigation.versions;

import app.bible.BibleRepo;

/**
 * The repository is resolved on each get, and every call returns a new view model.
 */
public final class BibleNavVersionsViewModelFactory implements l.a.a_2
{
  public final l.a.a_2<BibleRepo> repositoryProvider;

  @Override public Object get()
  {
    BibleRepo repository = this.repositoryProvider.get();
    return new BibleNavVersionsViewModel(repository);
  }

  public BibleNavVersionsViewModelFactory(l.a.a_2<BibleRepo> repositoryProvider)
  {
    this.repositoryProvider = repositoryProvider;
  }
}
