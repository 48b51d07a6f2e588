/*
 * Creates a new StudyViewModel on every get, and on each call it asks the repository and BibleRepo
 * providers again for their values.
 */
package app.study;

import app.bible.BibleRepo;
import app.study.repo.StudyRepository;

import javax.inject.Provider;

public final class StudyPresenterProvider implements Provider {
  public final Provider<StudyRepository> repositoryProvider;

  public final Provider<BibleRepo> trackerProvider;

  public StudyPresenterProvider(
      Provider<StudyRepository> repositoryProvider, Provider<BibleRepo> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Object get() {
    return new StudyViewModel(this.repositoryProvider.get(), this.trackerProvider.get());
  }
}
