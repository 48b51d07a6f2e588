/*
 * Assembles a StudyRepository from the Room database, the profile repository, the study plans
 * service and the encrypted preferences. Each of these is fetched from its own provider when get
 * runs, and every call builds a new repository.
 */
package app.study;

import app.profile.repo.ProfileRepo;
import app.study.plans.network.StudyPlansRepo;
import app.study.repo.StudyRepository;

import ralleno.esd.ssplus.components.study.repo.StudyRoomDb;

import com.andreacioccarelli.cryptoprefs.CryptoPrefs;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class StudyRepoProvider implements Provider {
  public final StudyModule module;

  public final Provider<StudyRoomDb> dbProvider;

  public final Provider<ProfileRepo> profileRepoProvider;

  public final Provider<StudyPlansRepo> apiServiceProvider;

  public final Provider<CryptoPrefs> preferencesProvider;

  public StudyRepoProvider(
      StudyModule module,
      Provider<StudyRoomDb> dbProvider,
      Provider<ProfileRepo> profileRepoProvider,
      Provider<StudyPlansRepo> apiServiceProvider,
      Provider<CryptoPrefs> preferencesProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.profileRepoProvider = profileRepoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // All four dependencies are requested before any null check, so every provider has already run
    // by the time a check can throw.
    StudyModule studyModule = this.module;
    StudyRoomDb db = this.dbProvider.get();
    ProfileRepo profileRepo = this.profileRepoProvider.get();
    StudyPlansRepo apiService = this.apiServiceProvider.get();
    CryptoPrefs preferences = this.preferencesProvider.get();
    // The module is only checked for null. The names passed to the checks below are what a failing
    // check reports, for example "studyPlansApiService" when the StudyPlansRepo is null.
    Objects.requireNonNull(studyModule);
    Intrinsics.checkNotNullParameter(db, "db");
    Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
    Intrinsics.checkNotNullParameter(apiService, "studyPlansApiService");
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    return new StudyRepository(db, profileRepo, apiService, preferences);
  }
}
