/*
 * Supplies SSchoolRepo objects. get() asks each of the nine providers for its value and passes
 * them, with the module, to newInstance. newInstance checks that the module is non-null and builds
 * the repo from the DAOs, the loader, the helpers and two stores taken out of the progress repo,
 * rather than the progress repo itself. Nothing is cached between calls.
 */
package app.sschool.vm;

import app.guide.GuideLoader;
import app.i18n.DateFormatting;
import app.i18n2.I18n;
import app.sschool.dao.GuideDao;
import app.sschool.dao.SSchoolDayDao;
import app.sschool.dao.SSchoolLessonDao;
import app.sschool.dao.TextNoteDao;
import app.sschool.repo.SSchoolProgressRepo;
import app.sschool.repo.SSchoolRepo;

import com.andreacioccarelli.cryptoprefs.CryptoPrefs;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds a new SSchoolRepo on every get(). Its bookmark and completion stores are those of the
 * SSchoolProgressRepo the provider gives, so both repos read and write the same records.
 */
public final class SSchoolRepoFactory implements Provider<SSchoolRepo> {
    /**
     * Kept only so newInstance can check it for null. The repo never receives it.
     */
    public final SSchoolModule module;
    public final Provider<GuideDao> guideDaoProvider;
    public final Provider<SSchoolLessonDao> lessonDaoProvider;
    public final Provider<SSchoolDayDao> dayDaoProvider;
    public final Provider<GuideLoader> loaderProvider;
    public final Provider<TextNoteDao> noteDaoProvider;
    /**
     * Only its bookmarks and progress reach the repo. The rest of the progress repo is dropped
     * once newInstance returns.
     */
    public final Provider<SSchoolProgressRepo> progressRepoProvider;
    public final Provider<DateFormatting> dateHelperProvider;
    public final Provider<CryptoPrefs> prefsProvider;
    public final Provider<I18n> i18nProvider;

    public SSchoolRepoFactory(SSchoolModule module, Provider<GuideDao> guideDaoProvider,
                              Provider<SSchoolLessonDao> lessonDaoProvider, Provider<SSchoolDayDao> dayDaoProvider,
                              Provider<GuideLoader> loaderProvider, Provider<TextNoteDao> noteDaoProvider,
                              Provider<SSchoolProgressRepo> progressRepoProvider,
                              Provider<DateFormatting> dateHelperProvider, Provider<CryptoPrefs> prefsProvider,
                              Provider<I18n> i18nProvider) {
        this.module = module;
        this.guideDaoProvider = guideDaoProvider;
        this.lessonDaoProvider = lessonDaoProvider;
        this.dayDaoProvider = dayDaoProvider;
        this.loaderProvider = loaderProvider;
        this.noteDaoProvider = noteDaoProvider;
        this.progressRepoProvider = progressRepoProvider;
        this.dateHelperProvider = dateHelperProvider;
        this.prefsProvider = prefsProvider;
        this.i18nProvider = i18nProvider;
    }

    public static SSchoolRepo newInstance(SSchoolModule module, GuideDao guideDao, SSchoolLessonDao lessonDao,
                                          SSchoolDayDao dayDao, GuideLoader loader, TextNoteDao notes,
                                          SSchoolProgressRepo progressRepo, DateFormatting dateHelper,
                                          CryptoPrefs prefs, I18n i18n) {
        Objects.requireNonNull(module);
        // getBookmarks() and getProgress() are read from one progressRepo. So even a provider that
        // builds a new progress repo per call yields a matching pair within one SSchoolRepo.
        return new SSchoolRepo(guideDao, lessonDao, dayDao, loader, notes, progressRepo.getBookmarks(),
                progressRepo.getProgress(), dateHelper, prefs, i18n);
    }

    @Override
    public SSchoolRepo get() {
        // Every provider is asked before newInstance runs, so a null module throws
        // NullPointerException only after all of them have produced their values.
        return newInstance(module, guideDaoProvider.get(), lessonDaoProvider.get(), dayDaoProvider.get(),
                loaderProvider.get(), noteDaoProvider.get(), progressRepoProvider.get(), dateHelperProvider.get(),
                prefsProvider.get(), i18nProvider.get());
    }
}
