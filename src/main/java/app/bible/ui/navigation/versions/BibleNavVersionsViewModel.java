/*
 * Holds the versions dialog's state: the language list, the chosen language code, the versions
 * shown, the current version id and a reload signal. The constructor only creates empty holders;
 * values arrive later through the sources. versionChangeObserver is handed to the repository by
 * the fragment and taken back in onCleared, which runs when the owning store clears this model.
 */
package app.bible.ui.navigation.versions;

import androidx.lifecycle.LiveData;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;
import ralleno.esd.ssplus.components.bible.ui.navigation.versions.BibleVersionData;

import app.bible.BibleRepo;
import app.i18n.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Each MutableLiveData source and the LiveData next to it are one object: the view model writes through the
 * source, and the fragment observes the LiveData.
 */
public final class BibleNavVersionsViewModel extends ViewModel
{
  public final BibleRepo repository;
  public final MutableLiveData<List<LangData>> languagesSource;
  public final LiveData<List<LangData>> languages;
  public final MutableLiveData<String> selectedLanguageSource;
  public final LiveData<String> selectedLanguage;
  public final MutableLiveData<List<BibleVersionData>> versionsSource;
  public final LiveData<List<BibleVersionData>> versions;
  public final MutableLiveData<String> currentVersionIdSource;
  public final LiveData<String> currentVersionId;
  public final SingleLiveEvent<Void> reloadSignalSource;
  public final LiveData<Void> reloadSignal;
  /**
   * Repository callback; each call republishes the repository's current version id.
   */
  public final kotlin.jvm.functions.Function0<kotlin.Unit> versionChangeObserver;

  // Publishes the repository's current version id whenever it changes
  final class CurrentVersionRefresher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
  {
    @Override public Object invoke()
    {
      // postValue may be called from any thread and delivers on the main thread; several posts
      // before delivery leave only the last value.
      currentVersionIdSource.postValue(repository.getCurrentVersionId());
      return kotlin.Unit.INSTANCE;
    }

    CurrentVersionRefresher()
    {
      // Arity 0: the callback takes no arguments.
      super(0);
    }
  }

  public BibleNavVersionsViewModel(BibleRepo repo)
  {
    Intrinsics.checkNotNullParameter(repo, "repo");
    this.repository = repo;
    MutableLiveData<List<LangData>> languagesData = new MutableLiveData<>();
    this.languagesSource = languagesData;
    this.languages = languagesData;
    MutableLiveData<String> selectedLanguageData = new MutableLiveData<>();
    this.selectedLanguageSource = selectedLanguageData;
    this.selectedLanguage = selectedLanguageData;
    MutableLiveData<List<BibleVersionData>> versionsData = new MutableLiveData<>();
    this.versionsSource = versionsData;
    this.versions = versionsData;
    MutableLiveData<String> currentVersionIdData = new MutableLiveData<>();
    this.currentVersionIdSource = currentVersionIdData;
    this.currentVersionId = currentVersionIdData;
    SingleLiveEvent<Void> reloadEvent = new SingleLiveEvent<>();
    this.reloadSignalSource = reloadEvent;
    this.reloadSignal = reloadEvent;
    this.versionChangeObserver = new CurrentVersionRefresher();
  }

  @Override public void onCleared()
  {
    // Without this the repository would keep a reference to the callback, and through it to this
    // cleared model.
    this.repository.unsubscribeFromCurrentVersionId(this.versionChangeObserver);
    super.onCleared();
  }
}
