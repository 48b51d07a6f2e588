package app.bible.ui.navigation.versions;

import androidx.lifecycle.LiveData;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;
import ralleno.esd.ssplus.components.bible.ui.navigation.versions.BibleVersionData;

import app.bible.BibleRepo;
import app.i18n.SingleLiveEvent;

import h.r.g0;
import h.r.p0;

import m.r.c.j_2;
import m.r.c.k_2;

import java.util.List;

/**
 * Each g0 source and the LiveData next to it are one object: the view model writes through the
 * source, and the fragment observes the LiveData.
 */
public final class BibleNavVersionsViewModel extends p0
{
  public final BibleRepo repository;
  public final g0<List<LangData>> languagesSource;
  public final LiveData<List<LangData>> languages;
  public final g0<String> selectedLanguageSource;
  public final LiveData<String> selectedLanguage;
  public final g0<List<BibleVersionData>> versionsSource;
  public final LiveData<List<BibleVersionData>> versions;
  public final g0<String> currentVersionIdSource;
  public final LiveData<String> currentVersionId;
  public final SingleLiveEvent<Void> reloadSignalSource;
  public final LiveData<Void> reloadSignal;
  /**
   * One instance is kept, so onCleared unsubscribes exactly the reference the fragment subscribed.
   */
  public final m.r.b.a_2<m.l_2> versionChangeObserver;

  // Publishes the repository's current version id whenever it changes
  final class CurrentVersionRefresher extends k_2 implements m.r.b.a_2
  {
    @Override public Object invoke()
    {
      // Reads the repository again on each change instead of taking a value from the callback.
      currentVersionIdSource.j(repository.getCurrentVersionId());
      return m.l_2.a;
    }

    CurrentVersionRefresher()
    {
      super(0);
    }
  }

  public BibleNavVersionsViewModel(BibleRepo repo)
  {
    j_2.e(repo, "repo");
    this.repository = repo;
    g0<List<LangData>> languagesData = new g0<>();
    this.languagesSource = languagesData;
    this.languages = languagesData;
    g0<String> selectedLanguageData = new g0<>();
    this.selectedLanguageSource = selectedLanguageData;
    this.selectedLanguage = selectedLanguageData;
    g0<List<BibleVersionData>> versionsData = new g0<>();
    this.versionsSource = versionsData;
    this.versions = versionsData;
    g0<String> currentVersionIdData = new g0<>();
    this.currentVersionIdSource = currentVersionIdData;
    this.currentVersionId = currentVersionIdData;
    SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
    this.reloadSignalSource = reloadEvent;
    this.reloadSignal = reloadEvent;
    this.versionChangeObserver = new CurrentVersionRefresher();
  }

  @Override public void onCleared()
  {
    // Pairs with subscribeOnCurrentVersionId in the fragment's onCreateView; without this the
    // repository keeps calling into a cleared model.
    this.repository.unsubscribeFromCurrentVersionId(this.versionChangeObserver);
    super.onCleared();
  }
}
