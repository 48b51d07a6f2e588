/*
 * Builds the app's shared objects as providers in the constructor and hands them out through three
 * class-keyed maps: view-model factories, the application's injectors and MainActivity's fragment
 * injectors. inject(App) sets the application injector; its MainActivity entry yields a
 * MainActivitySubcomponent, whose inject fills the activity's fields and fragment map. Each
 * fragment's injector then copies I18n, date formatting, repositories or a new view-model factory
 * from the parent's provider fields into the fragment. The provider fields are the only state kept
 * between calls; every map, ViewModelFactoryImpl and dispatching injector is rebuilt when asked
 * for. The constructor must assign each provider before any later factory that takes it.
 */
package app.di;

import android.content.Context;

import app.bible.AnnotationsFactory;
import app.bible.BookmarkRepositoryFactory;
import app.bible.HighlightRepositoryFactory;
import app.bible.NoteRepositoryFactory;
import app.bible.viewmodel.BibleModule;
import app.bible.viewmodel.BibleModule_BibleRoomDbFactory;
import app.bible.viewmodel.BibleModule_BookmarkDaoFactory;
import app.bible.viewmodel.BibleModule_VerseDaoFactory;
import app.di.vm.ViewModelFactoryImpl;
import app.guide.GuideApiFactory;
import app.main.MainActivityViewModelFactory;
import app.pelterio.PelteRioModule;
import app.pelterio.PlansDatabaseFactory;
import app.pelterio.data.DataSourceFactory;
import app.profile.coroutines.AvatarApiServiceFactory;
import app.profile.coroutines.AvatarRetrofitFactory;
import app.profile.coroutines.BackOfficeApiServiceFactory;
import app.profile.coroutines.BackOfficeRetrofitFactory;
import app.profile.coroutines.FirebaseAuthFactory;
import app.profile.coroutines.GsonConverterFactoryProviderFactory;
import app.profile.coroutines.LoggingInterceptorFactory;
import app.profile.coroutines.OkHttpClientFactory;
import app.profile.coroutines.ProfileDataSourceFactory;
import app.profile.coroutines.ProfilePreferencesFactory;
import app.profile.coroutines.RoomDatabaseFactory;
import app.profile.coroutines.SharedPreferencesFactory;
import app.profile.repo.LoginRepoFactory;
import app.profile.repo.ProfileDataFactory;
import app.profile.repo.ProfileLearningRepoFactory;
import app.profile.repo.ProfileRepoFactory;
import app.profile.repo.ProfileSettingsFactory;
import app.readings.days.ApiModule;
import app.readings.days.ApiModule_ProvideClientFactory;
import app.readings.days.ApiModule_ProvideDbFactory;
import app.readings.repo.ReadingsProgressRepo;
import app.readings.repo.ReadingsRepo;
import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb;
import app.readings.api.ReadingsApiClient;
import app.sschool.vm.DayDaoProvider;
import app.sschool.vm.GuideDaoProvider;
import app.sschool.vm.LessonDaoProvider;
import app.sschool.vm.NoteDaoProvider;
import app.sschool.vm.RetrofitProvider;
import app.sschool.vm.RoomDbProvider;
import app.sschool.vm.SSchoolModule;
import app.sschool.vm.SSchoolProgressRepoFactory;
import app.sschool.vm.SSchoolRepoFactory;
import app.startup.splash.SplashViewModelFactory;
import app.startup.welcome.WelcomeViewModelFactory;
import app.periodicals.PeriodicalsApiClientFactory;
import app.periodicals.PeriodicalsDbFactory;
import app.periodicals.PeriodicalsModule;
import app.periodicals.PeriodicalsRepositoryFactory;
import app.periodicals.PeriodicalsViewModel;
import app.periodicals.api.PeriodicalsApiClient;
import app.periodicals.api.PeriodicalsRepo;
import app.periodicals.ui.MagazineFragment;
import app.periodicals.ui.NewspaperFragment;
import ralleno.esd.ssplus.components.periodicals.repo.PeriodicalsRoomDb;
import ralleno.esd.ssplus.components.periodicals.ui.articledetailed.ArticleDetailedFragment;
import ralleno.esd.ssplus.components.periodicals.ui.articlelist.ArticleListFragment;
import ralleno.esd.ssplus.components.periodicals.ui.home.PeriodicalsHomeFragment;
import ralleno.esd.ssplus.components.periodicals.ui.issues.IssuesFragment;
import ralleno.esd.ssplus.components.periodicals.ui.years.PeriodicalsYearsFragment;
import app.common.ui.AvatarDataProvider;
import app.common.ui.AvatarLoaderVm;
import app.profile.coroutines.ProfileSummaryVmFactory;
import app.profile.coroutines.ProfileVm;
import app.profile.coroutines.PasswordChangeVm;
import app.profile.coroutines.PasswordChangeVmFactory;
import app.bible.BibleRepositoryFactory;
import app.bible.BibleVersionPrefsFactory;
import app.bible.loader.BibleSourceFactory;
import app.bible.loader.ProgressRetrofitFactory;
import app.bible.viewmodel.BibleModule_RetrofitFactory;
import app.bible.viewmodel.BibleViewModel;
import app.bible.viewmodel.BibleViewModel_Factory;
import app.ui.fontsize.FontSizeModule;
import app.ui.fontsize.FontSizePreferencesProvider;
import app.common.ui.TextSettingsDialog;
import app.ui.fontsize.FontSizePreferences;

import com.andreacioccarelli.cryptoprefs.CryptoPrefs;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import ralleno.esd.ssplus.App;
import ralleno.esd.ssplus.components.startup.splash.SplashViewModel;
import ralleno.esd.ssplus.components.startup.splash.ui.SplashFragment;
import ralleno.esd.ssplus.components.startup.welcome.WelcomeViewModel;
import ralleno.esd.ssplus.components.startup.welcome.ui.WelcomeFragment;
import ralleno.esd.ssplus.core.MainActivity;
import ralleno.esd.ssplus.core.MainActivityViewModel;
import app.readings.days.ReadingsViewModel;
import app.readings.days.ReadingsViewModel_Factory;
import ralleno.esd.ssplus.components.readings.ui.ReadingsFragment;
import app.feed.activity.FeedActivityPageFragment;
import app.feed.di.FeedActivityViewModelFactory;
import app.feed.di.FeedRepositoryFactory;
import app.feed.di.ReviewsRepositoryFactory;
import app.feed.di.ReviewsRoomDbFactory;
import app.feed.di.RepositoryModule;
import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel;
import ralleno.esd.ssplus.components.feed.ui.FeedFragment;

import ralleno.esd.ssplus.components.startup.auth.ui.AuthFragment;
import ralleno.esd.ssplus.components.startup.auth.AuthViewModel;
import ralleno.esd.ssplus.components.startup.forgotPassword.ui.ForgotPasswordFragment;
import ralleno.esd.ssplus.components.startup.forgotPassword.ForgotPasswordViewModel;
import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment;
import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel;
import ralleno.esd.ssplus.components.startup.appBenefits.ui.AppBenefitsFragment;
import ralleno.esd.ssplus.components.startup.appBenefits.AppBenefitsViewModel;
import startup.appbenefits.ui.AppBenefitsPageFragment;
import ralleno.esd.ssplus.components.startup.demographic.ui.DemographicFragment;
import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;
import app.demographic.listeners.DatePickerFragment;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;
import app.bible.BibleVersionPrefs;
import app.study.StudyApiProvider;
import app.study.StudyDbProvider;
import app.study.StudyModule;
import app.study.StudyPresenterProvider;
import app.study.StudyRepoProvider;
import app.study.StudyViewModel;
import app.study.plans.network.StudyPlansApiFactory;
import app.study.ui.StudyPlansFragment;
import app.sschool.vm.SSchoolVm;
import app.sschool.vm.SSchoolVmFactory;
import ralleno.esd.ssplus.components.sschool.ui.guides.SSchoolFragment;
import ralleno.esd.ssplus.components.startup.privacyAndTerms.ui.PrivacyAndTermsFragment;
import app.faq.FaqApiClientFactory;
import app.faq.FaqModule;
import app.faq.FaqRepositoryFactory;
import app.faq.FaqViewModel;
import app.faq.FaqViewModelFactory;
import ralleno.esd.ssplus.components.faq.ui.FaqFragment;

/**
 * The app's object graph, written in the form of Dagger 2 + dagger-android output (the tree keeps the
 * provider files of that output in app/di, but not the component). The application injector maps
 * MainActivity to its subcomponent; the subcomponent maps each fragment class to the factory of its
 * injector (the nested Bundle*Factory / *SubcomponentFactory classes, reached through the
 * BundleProvider* / *SubcomponentFactoryProvider files). Databases, HTTP clients, repositories, I18n
 * and the ConnectionMonitor are single instances (DoubleCheck), except the profile editing's own ConnectionMonitor,
 * which its view model releases when cleared; view models are new on each request.
 *
 * Wired so far: the shell (MainActivity), splash and welcome with the repositories they need. A screen
 * of another area joins with its view-model factory in viewModelFactories() and one nested factory
 * (the next free Bundle* letter) added to MainActivitySubcomponent.fragmentInjectors().
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppComponent implements AndroidInjector<App> {

    /** Dagger's marker for the synthetic constructors; always passed as null. */
    public static final class Marker {
        /**
         * Private and never called, so no Marker object exists; the constructors take it only as
         * an extra parameter, and every call site in this class passes null.
         */
        private Marker() {
        }
    }

    // Kept after construction because viewModelFactories() builds uncached providers from it on
    // every call: the media cache manager provider and a separate NetworkClientProvider for
    // profile editing.
    public final AppModule appModule;
    // The same object as this; the lambda behind mainActivitySubcomponentFactoryProvider hands it
    // to each MainActivitySubcomponentFactory it creates.
    public final AppComponent self = this;

    // Returns the App given to the constructor on every get; contextProvider is built on it.
    public final Provider<App> appProvider;
    // Not cached: every get goes through ApplicationContextProvider again. The database,
    // preference, resource and Retrofit providers below take it.
    public final Provider<Context> contextProvider;
    // Raw type: readers cast what get returns, as the injectors cast it to app.i18n2.I18n, so a
    // wrong type fails only at that moment, with ClassCastException.
    public final Provider i18nProvider;
    // Built on the cached I18n provider, not on a new I18n; readers cast the result to
    // app.i18n.DateFormatting.
    public final Provider dateFormattingProvider;
    // One CryptoPrefs store, taken by the readings, school and study repositories, the profile
    // settings and the font-size preferences.
    public final Provider<CryptoPrefs> bagStoreProvider;
    // Not cached: every get asks the module again. The profile repository and the demographic,
    // avatar and profile-editing view models take it.
    public final Provider externalCacheDirProvider;
    // Cached; only ProfileRepoFactory takes it.
    public final Provider countriesUtilProvider;
    // Cached; only MainActivityViewModel's factory reads it, since profile editing gets its own
    // uncached provider.
    public final Provider connectionMonitorProvider;

    // bible
    public final Provider bibleRoomDbProvider;
    // Not cached: each get asks BibleModule for the DAO of the one cached Bible database; only the
    // profile learning repository takes it.
    public final Provider verseDaoProvider;
    // Built once from note, highlight and bookmark repositories on the Bible database; the user
    // repository and the profile learning repository share this instance.
    public final Provider bibleFavoritesRepoProvider;
    // Bible plans / verse study
    public final Provider galteTraRoomDbProvider;
    // Built over both the plans database and the Bible database, so both of those providers are
    // assigned before it; the user repository takes it.
    public final Provider pelteRioProgressRepoProvider;
    // readings
    public final Provider<ReadingsRoomDb> readingsRoomDbProvider;
    // DoubleCheck around a lambda: the ReadingsRepo is made on the first get and returned
    // unchanged on later ones.
    public final Provider<ReadingsRepo> readingsRepoProvider;
    // Taken by the user, learning and feed repositories and by the bookmark list view model's
    // factory.
    public final Provider<ReadingsProgressRepo> readingsProgressRepoProvider;
    // school
    public final Provider sSchoolRoomDbProvider;
    // School progress; the school repository itself takes it, as do the user, learning and feed
    // repositories.
    public final Provider sSchoolProgressRepoProvider;
    // Shared by the school view models, the learning and feed repositories and the first-launch
    // initializer.
    public final Provider sSchoolRepoProvider;
    // account and profile
    public final Provider authPreferencesProvider;
    // Shared by the reviews repository and the profile repository, so both see one login state
    // object.
    public final Provider loginRepoProvider;
    // The user data repository; ProfileRepoFactory and the BibleSessionFactory made in
    // viewModelFactories() read it.
    public final Provider userRepoProvider;
    // Takes favorites, readings, school and verse sources; profileRepoProvider is its only reader
    // here.
    public final Provider profileLearningRepoProvider;
    // Taken by the Bible and study repositories and by many view-model factories, so it is
    // assigned before all of them.
    public final Provider profileRepoProvider;
    // verse study (and the Bible texts its cards show)
    public final Provider studyRepositoryProvider;

    // feed
    public final Provider reviewsRepoProvider;
    // Combined feed; FeedViewModel and FeedActivityPageViewModel factories take it.
    public final Provider feedRepoProvider;
    // periodicals
    public final Provider<PeriodicalsRepo> periodicalsRepoProvider;
    // bible reader and text size
    public final Provider bibleRepoProvider;
    // Taken by the text settings dialog and by the Bible reader, reading list, school day and
    // verse sheet view models, so a size set in the dialog is read from the same object.
    public final Provider fontSizePreferencesProvider;

    // Each get returns a new MainActivitySubcomponentFactory that holds only this component.
    public final Provider<MainActivitySubcomponentFactory> mainActivitySubcomponentFactoryProvider;

    // Assigns the providers in dependency order: factory constructors take the provider fields as
    // they are at that moment, so a field passed before its assignment would arrive as null. No
    // object is made here; each cached provider builds its object on its first get.
    public AppComponent(AppModule appModule, App application, Marker unused) {
        this.appModule = appModule;
        // InstanceFactory.create rejects a null application with a NullPointerException, so the
        // component cannot exist without the App.
        this.appProvider = InstanceFactory.create(application);
        this.contextProvider = new ApplicationContextProvider(appModule, appProvider);
        // DoubleCheck keeps the first result and returns it on every later get;
        // dateFormattingProvider is built on this cached provider, so both work on one I18n.
        this.i18nProvider = DoubleCheck.provider(new I18nProvider(appModule, contextProvider));
        this.dateFormattingProvider = DoubleCheck.provider(new LocaleProvider(appModule, i18nProvider));
        // Cached, so the store is opened once and every reader shares it.
        this.bagStoreProvider = DoubleCheck.provider(new BagStoreProvider(appModule, contextProvider));
        // Left uncached on purpose of the field's rule: each get reaches the module afresh.
        this.externalCacheDirProvider = new ExternalCacheDirProvider(appModule, contextProvider);
        // ClientProvider here fills countriesUtilProvider; it is cached like the other single
        // objects.
        this.countriesUtilProvider = DoubleCheck.provider(new ClientProvider(appModule, contextProvider));
        // Cached once for the app; the profile editing view model is given a different, uncached
        // NetworkClientProvider.
        this.connectionMonitorProvider = DoubleCheck.provider(new NetworkClientProvider(appModule, contextProvider));

        // This BibleModule serves the Bible database, DAO and Retrofit factories of the
        // constructor; viewModelFactories() makes a separate module for the initializer's
        // Retrofit.
        BibleModule bibleModule = new BibleModule();
        // One Room database for the Bible; the DAO, favorites, plans progress, Bible repository
        // and initializer providers all reach it through this cached provider.
        this.bibleRoomDbProvider = DoubleCheck.provider(new BibleModule_BibleRoomDbFactory(bibleModule, contextProvider));
        // Both DAO providers go through the cached database provider, so they read the same
        // database instance even though they are not cached themselves.
        this.verseDaoProvider = new BibleModule_VerseDaoFactory(bibleModule, bibleRoomDbProvider);
        // Local: only the bookmark repository factory below needs it.
        Provider bookmarkDaoProvider = new BibleModule_BookmarkDaoFactory(bibleModule, bibleRoomDbProvider);
        // The three repository factories inside are not cached; AnnotationsFactory reads them
        // once, when this cached object is first built, so there is one of each.
        this.bibleFavoritesRepoProvider = DoubleCheck.provider(new AnnotationsFactory(
                new NoteRepositoryFactory(bibleRoomDbProvider),
                new HighlightRepositoryFactory(bibleRoomDbProvider),
                new BookmarkRepositoryFactory(bookmarkDaoProvider)));

        // The module itself holds nothing shared; viewModelFactories() creates new PelteRioModule
        // objects for its DAO factories.
        PelteRioModule pelteRioModule = new PelteRioModule();
        // Cached; the progress data source here and the plan, day, content and label DAO factories
        // in viewModelFactories() all read this one database.
        this.galteTraRoomDbProvider = DoubleCheck.provider(new PlansDatabaseFactory(pelteRioModule, contextProvider));
        // Needs the Bible database too, so it comes after the Bible section.
        this.pelteRioProgressRepoProvider = DoubleCheck.provider(new DataSourceFactory(galteTraRoomDbProvider, bibleRoomDbProvider));

        // ApiModule makes both the readings database and the readings client.
        ApiModule apiModule = new ApiModule();
        // The database is shared by ReadingsRepo and by all four parts of ReadingsProgressRepo.
        this.readingsRoomDbProvider = DoubleCheck.provider(new ApiModule_ProvideDbFactory(apiModule, contextProvider));
        // Local cached client, captured by the lambda below; no other provider takes it.
        Provider readingsClientProvider = DoubleCheck.provider(new ApiModule_ProvideClientFactory(apiModule));
        // The lambda reads the database and store fields when get first runs, and DoubleCheck lets
        // that happen only once, so one ReadingsRepo holds one client.
        this.readingsRepoProvider = DoubleCheck.provider(() -> new ReadingsRepo(readingsRoomDbProvider.get(),
                (ReadingsApiClient) readingsClientProvider.get(), bagStoreProvider.get()));
        // Lambda provider: ReadingsProgressRepo is built from four parts on first get.
        this.readingsProgressRepoProvider = DoubleCheck.provider(() -> {
            // One database instance is read once and handed to all four parts, so day progress,
            // bookmarks, today's content and the data source never see different databases.
            ReadingsRoomDb db = readingsRoomDbProvider.get();
            return new ReadingsProgressRepo(new ReadingsProgressRepo.ReadingDayProgress(db),
                    new ReadingsProgressRepo.ReadingBookmark(db), new ReadingsProgressRepo.ReadingTodayContent(db),
                    new ReadingsProgressRepo.ReadingDataSource(db));
        });

        // SSchoolModule provides the database, DAOs, Retrofit and both repositories of the school
        // section.
        SSchoolModule sSchoolModule = new SSchoolModule();
        // The school DAO providers below are not cached; each reads this one cached database.
        this.sSchoolRoomDbProvider = DoubleCheck.provider(new RoomDbProvider(sSchoolModule, contextProvider));
        // School progress is built before the repository because the repository constructor takes
        // it.
        this.sSchoolProgressRepoProvider = DoubleCheck.provider(new SSchoolProgressRepoFactory(sSchoolModule, sSchoolRoomDbProvider));
        // The guide API is cached over its own cached Retrofit from SSchoolModule; date
        // formatting, store and I18n from above are passed too, so they must be assigned earlier
        // in the constructor.
        this.sSchoolRepoProvider = DoubleCheck.provider(new SSchoolRepoFactory(sSchoolModule,
                new GuideDaoProvider(sSchoolModule, sSchoolRoomDbProvider),
                new LessonDaoProvider(sSchoolModule, sSchoolRoomDbProvider),
                new DayDaoProvider(sSchoolModule, sSchoolRoomDbProvider),
                DoubleCheck.provider(new GuideApiFactory(DoubleCheck.provider(new RetrofitProvider(sSchoolModule)))),
                new NoteDaoProvider(sSchoolModule, sSchoolRoomDbProvider),
                sSchoolProgressRepoProvider, dateFormattingProvider, bagStoreProvider, i18nProvider));

        // Fully qualified because the appModule parameter is app.di's own AppModule; this separate
        // profile module serves the whole account and profile section.
        app.profile.coroutines.AppModule profileModule = new app.profile.coroutines.AppModule();
        // Preferences over a cached SharedPreferences; they are built first because the HTTP
        // client's data source and the login repository read them.
        this.authPreferencesProvider = DoubleCheck.provider(new ProfilePreferencesFactory(profileModule,
                DoubleCheck.provider(new SharedPreferencesFactory(profileModule, contextProvider))));
        // One cached OkHttp client with a logging interceptor and the profile data source; both
        // the back-office and avatar Retrofits are built on it, so they share its connections and
        // interceptors.
        Provider okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(profileModule,
                new LoggingInterceptorFactory(profileModule), new ProfileDataSourceFactory(profileModule, authPreferencesProvider)));
        // Not cached: each Retrofit factory asks the module for its own converter factory, and
        // since both Retrofits are cached this happens once per Retrofit.
        Provider gsonConverterProvider = new GsonConverterFactoryProviderFactory(profileModule);
        // Firebase auth, the back-office and avatar services and the auth preferences, each
        // cached; reviewsRepoProvider and profileRepoProvider take this same login repository.
        this.loginRepoProvider = DoubleCheck.provider(new LoginRepoFactory(
                DoubleCheck.provider(new FirebaseAuthFactory(profileModule)),
                DoubleCheck.provider(new BackOfficeApiServiceFactory(profileModule,
                        DoubleCheck.provider(new BackOfficeRetrofitFactory(profileModule, gsonConverterProvider, okHttpClientProvider)))),
                DoubleCheck.provider(new AvatarApiServiceFactory(profileModule,
                        DoubleCheck.provider(new AvatarRetrofitFactory(profileModule, gsonConverterProvider, okHttpClientProvider)))),
                authPreferencesProvider));
        // The user repository has its own cached Room database and takes the favorites, plans,
        // readings and school progress providers plus cached profile settings on the store, so all
        // of those are assigned above.
        this.userRepoProvider = DoubleCheck.provider(new ProfileDataFactory(
                DoubleCheck.provider(new RoomDatabaseFactory(profileModule, contextProvider)),
                bibleFavoritesRepoProvider, pelteRioProgressRepoProvider, readingsProgressRepoProvider,
                sSchoolProgressRepoProvider, DoubleCheck.provider(new ProfileSettingsFactory(bagStoreProvider))));
        // Takes the school repository and the verse DAO besides the progress sources, so it must
        // follow the school section.
        this.profileLearningRepoProvider = DoubleCheck.provider(new ProfileLearningRepoFactory(bibleFavoritesRepoProvider,
                readingsProgressRepoProvider, sSchoolRepoProvider, sSchoolProgressRepoProvider, verseDaoProvider, readingsRepoProvider));
        // Assigned after login, user, countries and learning, and before the Bible, study and
        // reviews repositories that need it.
        this.profileRepoProvider = DoubleCheck.provider(new ProfileRepoFactory(externalCacheDirProvider, loginRepoProvider,
                userRepoProvider, countriesUtilProvider, profileLearningRepoProvider));
        // The Bible source gets a cached Retrofit from BibleModule and a cached ProgressRetrofit;
        // these two belong to this repository's chain only, because viewModelFactories() builds
        // another pair for the initializer.
        this.bibleRepoProvider = DoubleCheck.provider(new BibleRepositoryFactory(bibleRoomDbProvider,
                DoubleCheck.provider(new BibleSourceFactory(contextProvider, DoubleCheck.provider(new BibleModule_RetrofitFactory(bibleModule)),
                        DoubleCheck.provider(ProgressRetrofitFactory.create()))),
                DoubleCheck.provider(new BibleVersionPrefsFactory(contextProvider)), profileRepoProvider));
        // StudyModule supplies the study database, API and repository; only the repository is kept
        // in a field.
        StudyModule studyModule = new StudyModule();
        // The study repository takes its own cached database, the profile repository and the
        // store; StudyPlansApiFactory is not cached, but the cached repository reads it only when
        // first built.
        this.studyRepositoryProvider = DoubleCheck.provider(new StudyRepoProvider(studyModule,
                DoubleCheck.provider(new StudyDbProvider(studyModule, contextProvider)), profileRepoProvider,
                new StudyPlansApiFactory(DoubleCheck.provider(new StudyApiProvider(studyModule, contextProvider))), bagStoreProvider));

        // Fully qualified for the same name clash as the profile module.
        app.feed.di.AppModule feedModule = new app.feed.di.AppModule();
        // Reviews use the profile module's Gson, their own cached database, a cached posts API on
        // the feed Retrofit, and the shared login repository.
        this.reviewsRepoProvider = DoubleCheck.provider(new ReviewsRepositoryFactory(feedModule,
                new app.profile.coroutines.GsonFactory(profileModule),
                DoubleCheck.provider(new ReviewsRoomDbFactory(feedModule, contextProvider)),
                DoubleCheck.provider(new app.remote.posts.PostsApi_Factory(DoubleCheck.provider(new app.feed.di.ApiRetrofitFactory(feedModule)))),
                loginRepoProvider));
        // The feed joins school, readings, Bible, date formatting and reviews, so it is assigned
        // after all of them.
        this.feedRepoProvider = DoubleCheck.provider(new FeedRepositoryFactory(new RepositoryModule(), sSchoolProgressRepoProvider,
                sSchoolRepoProvider, readingsProgressRepoProvider, readingsRepoProvider, bibleRepoProvider,
                dateFormattingProvider, reviewsRepoProvider));
        // PeriodicalsModule supplies the periodicals database and client.
        PeriodicalsModule periodicalsModule = new PeriodicalsModule();
        // Database and client are local cached providers read only by the lambda below.
        Provider periodicalsDbProvider = DoubleCheck.provider(new PeriodicalsDbFactory(periodicalsModule, contextProvider));
        Provider periodicalsClientProvider = DoubleCheck.provider(new PeriodicalsApiClientFactory(periodicalsModule));
        // The casts are needed because both local providers are raw; the repository is made on
        // first get and then reused.
        this.periodicalsRepoProvider = DoubleCheck.provider(() -> new PeriodicalsRepo((PeriodicalsRoomDb) periodicalsDbProvider.get(),
                (PeriodicalsApiClient) periodicalsClientProvider.get(), (app.i18n.DateFormatting) dateFormattingProvider.get()));
        // Font-size preferences are kept in the shared CryptoPrefs store.
        this.fontSizePreferencesProvider = DoubleCheck.provider(new FontSizePreferencesProvider(new FontSizeModule(), bagStoreProvider));

        // Uses self, so every factory it returns has this component as parent; the Marker argument
        // is null.
        this.mainActivitySubcomponentFactoryProvider = () -> new MainActivitySubcomponentFactory(self, null);
    }

    /** Every view model's factory, keyed by its class (ViewModelFactoryImpl's map). */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactories() {
        // A new map on each call: the factory objects, and any provider built here without a
        // field, are new each time, while the cached fields stay shared across calls.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        // Not cast, unlike the other entries, which go through a raw Provider cast to fit the
        // map's value type.
        map.put(MainActivityViewModel.class, new MainActivityViewModelFactory(connectionMonitorProvider, profileRepoProvider));
        // Splash and welcome view models need only the profile repository.
        map.put(SplashViewModel.class, (Provider) new SplashViewModelFactory(profileRepoProvider));
        map.put(WelcomeViewModel.class, (Provider) new WelcomeViewModelFactory(profileRepoProvider));
        // Study repository and Bible repository; the study tabs share one StudyViewModel through
        // the parent fragment's store.
        map.put(StudyViewModel.class, (Provider) new StudyPresenterProvider(studyRepositoryProvider, bibleRepoProvider));
        // Bible reading plans (PlanActivity): the plans repository over the plans database and the plans' loader
        map.put(app.pelterio.GalteTraViewModel.class, (Provider) new app.pelterio.GalteTraViewModelFactory(new app.pelterio.data.PelteRioRepositoryFactory(
                new app.pelterio.PlanDaoFactory(new PelteRioModule(), galteTraRoomDbProvider), new app.pelterio.DayDaoFactory(new PelteRioModule(), galteTraRoomDbProvider),
                new app.pelterio.ContentDaoFactory(new PelteRioModule(), galteTraRoomDbProvider), new app.pelterio.LabelDaoFactory(new PelteRioModule(), galteTraRoomDbProvider),
                new app.plans.api.PelteRioFactory(contextProvider, DoubleCheck.provider(new app.pelterio.RetrofitFactory(new PelteRioModule()))))));
        // SSchoolVm, LessonViewModel, GuideViewModel and both day view models all read the one
        // cached school repository.
        map.put(SSchoolVm.class, (Provider) new SSchoolVmFactory(sSchoolRepoProvider, profileRepoProvider));
        // The verse sheet's view model gets font-size preferences and the Bible repository;
        // BibleVerseDialog's injector reaches this entry through viewModelFactory().
        map.put(sschool.bible.verse.dialog.SSchoolBibleVerseVm.class, (Provider) new sschool.bible.verse.dialog.BibleVerseViewModelFactory(fontSizePreferencesProvider, bibleRepoProvider));
        map.put(app.sschool.vm.LessonViewModel.class, (Provider) new app.sschool.vm.LessonViewModelFactory(sSchoolRepoProvider));
        // GuideViewModel also gets date formatting, the only school view model here that does.
        map.put(app.sschool.vm.GuideViewModel.class, (Provider) new app.sschool.vm.GuideViewModelFactory(sSchoolRepoProvider, profileRepoProvider, dateFormattingProvider));
        // SSchoolDayViewModel also gets the font-size preferences; DayViewModel below does not.
        map.put(app.sschool.vm.SSchoolDayViewModel.class, (Provider) new app.sschool.vm.DayVmFactory(sSchoolRepoProvider, fontSizePreferencesProvider, profileRepoProvider));
        map.put(app.sschool.vm.DayViewModel.class, (Provider) new app.sschool.vm.DayViewModelFactory(sSchoolRepoProvider, profileRepoProvider));
        // ReadingsViewModel gets readings and profile; the list view model below adds date
        // formatting, font size and the Bible repository.
        map.put(ReadingsViewModel.class, (Provider) new ReadingsViewModel_Factory(readingsRepoProvider, profileRepoProvider));
        map.put(app.readings.days.ReadingsListViewModel.class, (Provider) new app.readings.days.ReadingsListViewModel_Factory(dateFormattingProvider,
                readingsRepoProvider, fontSizePreferencesProvider, bibleRepoProvider, profileRepoProvider));
        // CacheManagerProvider is made here, uncached, from the kept appModule, so each get asks
        // the module again; the player also gets I18n and the profile repository.
        map.put(app.cache.PlayerViewModel.class, (Provider) new app.cache.MediaFactory(new CacheManagerProvider(appModule, contextProvider),
                i18nProvider, profileRepoProvider));
        // The feed activity page reads the feed and profile repositories.
        map.put(FeedActivityPageViewModel.class, (Provider) new FeedActivityViewModelFactory(feedRepoProvider, profileRepoProvider));
        // the first-launch initializer (a new Initializer per view model, on the app's Bible database)
        Provider initializerProvider = new app.startup.initializer.StartupInitializer_Factory(bibleRoomDbProvider,
                new BibleSourceFactory(contextProvider, DoubleCheck.provider(new BibleModule_RetrofitFactory(new BibleModule())),
                        DoubleCheck.provider(ProgressRetrofitFactory.create())),
                profileRepoProvider, new BibleVersionPrefsFactory(contextProvider), readingsRepoProvider, sSchoolRepoProvider,
                reviewsRepoProvider, studyRepositoryProvider, periodicalsRepoProvider);
        // The initializer's BibleSourceFactory, Retrofit and ProgressRetrofit are made anew on
        // each call of this method, so they are shared only within one map and never with
        // bibleRepoProvider's pair. StartupViewModel also gets the auth preferences.
        map.put(app.startup.initializer.StartupViewModel.class, (Provider) new app.startup.initializer.StartupViewModel_Factory(initializerProvider, authPreferencesProvider));
        // FeedViewModel takes the same initializerProvider as StartupViewModel in this map, plus
        // the feed repository and the auth preferences.
        map.put(ralleno.esd.ssplus.components.feed.FeedViewModel.class, (Provider) new app.feed.di.FeedViewModelFactory(feedRepoProvider, initializerProvider, authPreferencesProvider));
        // Review pages and review details share the cached reviews repository; only the page view
        // model gets date formatting.
        map.put(ralleno.esd.ssplus.components.feed.FeedReviewPageViewModel.class, (Provider) new app.feed.di.FeedReviewPageViewModelFactory(reviewsRepoProvider, dateFormattingProvider));
        map.put(ralleno.esd.ssplus.components.feed.FeedReviewDetailsViewModel.class, (Provider) new app.feed.di.FeedReviewDetailsViewModelFactory(reviewsRepoProvider));
        // PeriodicalsViewModel's factory is PeriodicalsRepositoryFactory, over the cached
        // periodicals repository.
        map.put(PeriodicalsViewModel.class, (Provider) new PeriodicalsRepositoryFactory(periodicalsRepoProvider));
        // The auth, forgot-password, registration, app-benefits and change-password view models
        // each need only the profile repository.
        map.put(AuthViewModel.class, (Provider) new app.startup.auth.AuthViewModel_Factory(profileRepoProvider));
        map.put(ForgotPasswordViewModel.class, (Provider) new app.startup.forgotpassword.ForgotPasswordViewModel_Factory(profileRepoProvider));
        map.put(RegistrationViewModel.class, (Provider) new app.registration.coroutines.RegistrationViewModelFactory(profileRepoProvider));
        map.put(AppBenefitsViewModel.class, (Provider) new startup.appbenefits.di.AppBenefitsViewModelProvider(profileRepoProvider));
        // DemographicViewModel exposes the profile repository and I18n that LoadCountriesCoroutine
        // and CreateProfileCoroutine read; the external cache directory is passed too.
        map.put(DemographicViewModel.class, (Provider) new app.demographic.DemographicViewModelFactory(externalCacheDirProvider, profileRepoProvider, i18nProvider));
        map.put(ralleno.esd.ssplus.components.startup.changePassword.ChangePasswordViewModel.class, (Provider) new app.startup.password.ChangePasswordViewModel_Factory(profileRepoProvider));
        // ProfileVm, the avatar loader and PasswordChangeVm are built on the cached profile
        // repository; the avatar loader also takes the cache directory.
        map.put(ProfileVm.class, (Provider) new ProfileSummaryVmFactory(profileRepoProvider));
        map.put(AvatarLoaderVm.class, (Provider) new AvatarDataProvider(externalCacheDirProvider, profileRepoProvider));
        map.put(PasswordChangeVm.class, (Provider) new PasswordChangeVmFactory(profileRepoProvider));
        // The settings API is fetched by a lambda from the cached ProfileRepo each time this
        // provider is asked, so the cast to ProfileRepo happens only then.
        map.put(ralleno.esd.ssplus.components.profile.ProfileSettingsVm.class, (Provider) new app.profile.coroutines.ProfileSettingsVmFactory(i18nProvider,
                () -> ((app.profile.repo.ProfileRepo) profileRepoProvider.get()).getProfileSettingsApi(), dateFormattingProvider, bibleRepoProvider));
        // This NetworkClientProvider is not wrapped in DoubleCheck, so its get gives a
        // ConnectionMonitor apart from connectionMonitorProvider's.
        map.put(ralleno.esd.ssplus.components.profile.ProfileEditingVm.class, (Provider) new app.profile.coroutines.ProfileEditingVmFactory(externalCacheDirProvider,
                profileRepoProvider, i18nProvider, new NetworkClientProvider(appModule, contextProvider)));
        // BibleSessionFactory is made per map from the user and Bible repositories;
        // readingsProgressRepoProvider is a typed field, so it passes through a raw cast here.
        map.put(app.profile.coroutines.BookmarkListViewModel.class, (Provider) new app.profile.coroutines.ProfileAggregateVmFactory(bibleRepoProvider,
                new app.bible.BibleSessionFactory(userRepoProvider, bibleRepoProvider), sSchoolProgressRepoProvider, (Provider) readingsProgressRepoProvider, profileRepoProvider));
        // The Bible reader view model gets font size and profile as well; the navigation and
        // link-picker view models below take only the Bible repository.
        map.put(BibleViewModel.class, (Provider) new BibleViewModel_Factory(bibleRepoProvider, fontSizePreferencesProvider, profileRepoProvider));
        // Navigation dialog and versions list view models read the Bible repository for books and
        // versions.
        map.put(app.bible.ui.navigation.BibleNavViewModel.class, (Provider) new app.bible.ui.navigation.BibleNavigationViewModelProvider(bibleRepoProvider));
        map.put(app.bible.ui.navigation.versions.BibleNavVersionsViewModel.class, (Provider) new app.bible.ui.navigation.versions.BibleNavVersionsViewModelFactory(bibleRepoProvider));
        map.put(bible.navigation.book.BookNavViewModel.class, (Provider) new bible.navigation.book.BookAdapterFactory(bibleRepoProvider));
        map.put(bible.navigation.chapter.ChapterNavViewModel.class, (Provider) new bible.navigation.chapter.ChapterAdapterFactory(bibleRepoProvider));
        map.put(bible.ui.navigation.viewpager.verse.NavVerseViewModel.class, (Provider) new bible.ui.navigation.viewpager.verse.VerseAdapterFactory(bibleRepoProvider));
        // bible.nav.* are the link picker's tabs and bible.navigation.* above are the navigation
        // dialog's, so the two BookNavViewModel classes are separate keys.
        map.put(bible.nav.book.BookNavViewModel.class, (Provider) new bible.nav.book.BookNavViewModelProvider(bibleRepoProvider));
        map.put(bible.nav.chapter.ChapterViewModel.class, (Provider) new bible.nav.chapter.ChapterNavViewModelProvider(bibleRepoProvider));
        // The link picker's verse tab view model, keyed under app.nav.bindings.
        map.put(app.nav.bindings.SelectionVerseViewModel.class, (Provider) new app.nav.bindings.DataFactory(bibleRepoProvider));
        map.put(AvatarLoaderVm.class, (Provider) new AvatarDataProvider(externalCacheDirProvider, profileRepoProvider));
        // The FAQ repository and its API client are built per map, each with a new FaqModule and
        // no caching; only date formatting is shared.
        map.put(FaqViewModel.class, (Provider) new FaqViewModelFactory(new FaqRepositoryFactory(new FaqModule(), new FaqApiClientFactory(new FaqModule())), dateFormattingProvider));
        // The calendar view model gets date formatting, profile and readings.
        map.put(app.readings.days.CalendarViewModel.class, (Provider) new app.readings.days.CalendarViewModel_Factory(dateFormattingProvider, profileRepoProvider, readingsRepoProvider));
        // Callers get a read-only view; a put on it throws UnsupportedOperationException.
        return Collections.unmodifiableMap(map);
    }

    // Each call builds a new factory over a new map; every injector below calls it, so each
    // injected screen holds its own ViewModelFactoryImpl while the repositories behind it stay
    // shared.
    public ViewModelFactoryImpl viewModelFactory() {
        return new ViewModelFactoryImpl(viewModelFactories());
    }

    // Rebuilt on each call. Only MainActivity and AboutAppFragment are keyed here; other fragments
    // are found in MainActivitySubcomponent's map. Lookup is by the injected object's exact class.
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new LinkedHashMap<>();
        // Each lookup gets a new MainActivitySubcomponentFactory from this provider.
        injectors.put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
        injectors.put(ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment.class, (Provider) new ComponentProvider(this));
        // The second map, keyed by class name, is empty, so only the class-keyed entries above
        // count.
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /** AboutAppFragment's injector at the application level (for a host without injectors of its own). */
    public static final class AboutAppFragmentSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment> {
        /**
         * The injector it returns reads I18n and the application-level dispatching injector from
         * this component.
         */
        public final AppComponent parent;

        public AboutAppFragmentSubcomponentFactory(AppComponent parent, Marker unused) {
            // The Marker argument is not used.
            this.parent = parent;
        }

        @Override
        public AndroidInjector<ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment> create(ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment ignored) {
            // The lambda ignores create's argument and injects whatever instance it is given.
            return instance -> {
                // Sets the application-level dispatching injector, whose map has only MainActivity
                // and AboutAppFragment, unlike BundleWFactory, which sets the activity's map.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, parent.dispatchingAndroidInjector());
                instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
            };
        }
    }

    @Override
    public void inject(App instance) {
        // Gives the App the application map, built anew on each inject call; MainActivity's
        // injection starts from its entry there.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    }

    // Creates MainActivity's injector; the application map reaches it through
    // mainActivitySubcomponentFactoryProvider.
    public static final class MainActivitySubcomponentFactory implements AndroidInjector.Factory<MainActivity> {
        public final AppComponent parent;

        public MainActivitySubcomponentFactory(AppComponent parent, Marker unused) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            // A new subcomponent on each create; the Marker argument is null.
            return new MainActivitySubcomponent(parent, instance, null);
        }
    }

    /** Injector of MainActivity and parent of its fragments' injectors. */
    public static final class MainActivitySubcomponent implements AndroidInjector<MainActivity> {
        /**
         * The application component whose provider fields every fragment injector below reads.
         */
        public final AppComponent parent;
        /** The same component as parent (the provider files read it under this name too). */
        public final AppComponent application;
        /**
         * Same object as this; each fragment-injector provider in fragmentInjectors() receives it.
         */
        public final MainActivitySubcomponent self = this;

        /**
         * The activity argument is not stored, so the subcomponent holds no reference to
         * MainActivity.
         */
        public MainActivitySubcomponent(AppComponent parent, MainActivity instance, Marker unused) {
            this.parent = parent;
            this.application = parent;
        }

        /** Fragment class → factory of its injector (one per fragment class). */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors() {
            // Fresh map, providers and factories on each call, which every fragment injection
            // triggers through dispatchingAndroidInjector(). Only the exact classes listed here
            // can be injected through it.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            // MainActivity is keyed here as well, through the application component's provider.
            map.put(MainActivity.class, (Provider) parent.mainActivitySubcomponentFactoryProvider);
            map.put(SplashFragment.class, (Provider) new BundleProviderA(this));
            map.put(WelcomeFragment.class, (Provider) new BundleProviderB(this));
            map.put(StudyPlansFragment.class, (Provider) new TwentyFourthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.study.ui.StudyFragment.class, (Provider) new TwentySecondSubcomponentFactoryProvider(this));
            map.put(app.study.ui.StudyVersesFragment.class, (Provider) new TwentyThirdSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment.class, (Provider) new TwentyFifthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.study.ui.StudyByCardsFragment.class, (Provider) new TwentySixthSubcomponentFactoryProvider(this));
            map.put(app.plans.ui.PlanActivity.class, (Provider) new TwentySeventhSubcomponentFactoryProvider(this));
            map.put(SSchoolFragment.class, (Provider) new EleventhSubcomponentFactoryProvider(this));
            map.put(sschool.bible.verse.dialog.BibleVerseDialog.class, (Provider) new SixteenthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.sschool.ui.lessons.SSchoolLessonListFragment.class, (Provider) new TwelfthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment.class, (Provider) new ThirteenthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.sschool.ui.day.SSchoolDayFragment.class, (Provider) new FourteenthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment.class, (Provider) new FifteenthSubcomponentFactoryProvider(this));
            map.put(sschool.interactivemode.InteractiveModeDialog.class, (Provider) new SeventeenthSubcomponentFactoryProvider(this));
            map.put(ReadingsFragment.class, (Provider) new NineteenthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment.class, (Provider) new EighteenthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment.class, (Provider) new TwentiethSubcomponentFactoryProvider(this));
            map.put(FeedFragment.class, (Provider) new BundleProviderJ(this));
            map.put(FeedActivityPageFragment.class, (Provider) new BundleProviderK(this));
            map.put(app.feed.activity.ReviewPageFragment.class, (Provider) new BundleProviderL(this));
            map.put(ralleno.esd.ssplus.components.feed.ui.FeedReviewDetailsFragment.class, (Provider) new BundleProviderM(this));
            map.put(ralleno.esd.ssplus.components.startup.initializer.ui.InitializerFragment.class, (Provider) new BundleProviderV(this));
            map.put(PeriodicalsHomeFragment.class, (Provider) new BundleProviderN(this));
            map.put(MagazineFragment.class, (Provider) new BundleProviderO(this));
            map.put(NewspaperFragment.class, (Provider) new BundleProviderP(this));
            map.put(PeriodicalsYearsFragment.class, (Provider) new BundleProviderQ(this));
            map.put(IssuesFragment.class, (Provider) new BundleProviderR(this));
            map.put(ArticleListFragment.class, (Provider) new BundleProviderS(this));
            map.put(ArticleDetailedFragment.class, (Provider) new BundleProviderT(this));
            map.put(AuthFragment.class, (Provider) new BundleProviderC(this));
            map.put(ForgotPasswordFragment.class, (Provider) new BundleProviderD(this));
            map.put(RegistrationFragment.class, (Provider) new BundleProviderE(this));
            map.put(AppBenefitsFragment.class, (Provider) new BundleProviderF(this));
            map.put(AppBenefitsPageFragment.class, (Provider) new BundleProviderG(this));
            map.put(DemographicFragment.class, (Provider) new BundleProviderH(this));
            map.put(DatePickerFragment.class, (Provider) new BundleProviderI(this));
            map.put(ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment.class, (Provider) new BundleProviderW(this));
            map.put(ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment.class, (Provider) new BundleProviderX(this));
            map.put(TextSettingsDialog.class, (Provider) new FirstSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.bible.ui.BibleFragment.class, (Provider) new FourthSubcomponentFactoryProvider(this));
            map.put(ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog.class, (Provider) new FifthSubcomponentFactoryProvider(this));
            map.put(app.bible.ui.navigation.versions.BibleNavVersionsFragment.class, (Provider) new SixthSubcomponentFactoryProvider(this));
            map.put(bible.navigation.book.BookNavFragment.class, (Provider) new SeventhSubcomponentFactoryProvider(this));
            map.put(bible.navigation.chapter.ChapterNavFragment.class, (Provider) new EighthSubcomponentFactoryProvider(this));
            map.put(bible.ui.navigation.viewpager.verse.NavVerseFragment.class, (Provider) new NinthSubcomponentFactoryProvider(this));
            map.put(app.bible.selection.BibleSelectionDialog.class, (Provider) new TenthSubcomponentFactoryProvider(this));
            map.put(bible.nav.book.BibleNavBookFragment.class, (Provider) new ThirtiethSubcomponentFactoryProvider(this));
            map.put(bible.nav.chapter.ChapterFragment.class, (Provider) new TwentyFirstSubcomponentFactoryProvider(this));
            map.put(app.nav.bindings.BibleNavVerseFragment.class, (Provider) new BundleProviderY(this));
            map.put(PrivacyAndTermsFragment.class, (Provider) new BundleProviderU(this));
            map.put(ralleno.esd.ssplus.components.profile.ui.ProfileFragment.class, (Provider) new BundleProviderZ(this));
            map.put(app.profile.ui.ProfileSettingsFragment.class, (Provider) new BundleProviderAA(this));
            map.put(app.profile.ui.ProfileUserProgressFragment.class, (Provider) new BundleProviderAB(this));
            map.put(ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment.class, (Provider) new SecondSubcomponentFactoryProvider(this));
            map.put(FaqFragment.class, (Provider) new TwentyEighthSubcomponentFactoryProvider(this));
            map.put(app.profile.ui.ChangePasswordDialog.class, (Provider) new ThirdSubcomponentFactoryProvider(this));
            // Returned without an unmodifiable wrapper, unlike viewModelFactories().
            return map;
        }

        public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            // Every fragment injector below calls this, so each fragment gets a new dispatching
            // injector over a new map; the class-name map is empty.
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors(), Collections.emptyMap());
        }

        @Override
        public void inject(MainActivity instance) {
            // The activity's injector is this subcomponent's fragment map, so fragments hosted by
            // MainActivity are looked up here.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // vmFactory is a new ViewModelFactoryImpl; i18n is the cached instance shared with
            // every fragment.
            instance.vmFactory = parent.viewModelFactory();
            instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
        }

        /** SplashFragment's injector. */
        public static final class BundleAFactory implements AndroidInjector.Factory<SplashFragment> {
            /**
             * The component whose provider fields the returned injector reads.
             */
            public final AppComponent parent;
            /**
             * Kept so the fragment can be given the activity's dispatching injector.
             */
            public final MainActivitySubcomponent activity;

            /**
             * The Marker argument is unused.
             */
            public BundleAFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<SplashFragment> create(SplashFragment ignored) {
                // create ignores its argument: the lambda injects whatever SplashFragment is later
                // passed to it. The android injector is set first, from the activity map, then
                // I18n and a new view-model factory.
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** WelcomeFragment's injector. */
        public static final class BundleBFactory implements AndroidInjector.Factory<WelcomeFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleBFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<WelcomeFragment> create(WelcomeFragment ignored) {
                // Same three fields as SplashFragment's injector, in the same order; vmFactory is
                // another new ViewModelFactoryImpl.
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }
    
        /** StudyPlansFragment's injector (plans tab of the study screen). */
        public static final class TwentyFourthSubcomponentFactory implements AndroidInjector.Factory<StudyPlansFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentyFourthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<StudyPlansFragment> create(StudyPlansFragment ignored) {
                // requireParentFragment() throws IllegalStateException when the fragment has no
                // parent fragment, so this injection works only while StudyFragment hosts it. The
                // parent's store returns its StudyViewModel if one exists; the new factory is used
                // only when none does.
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // one StudyViewModel for both tabs of the study screen (StudyFragment): a plan started
                    // here shows in "my training"
                    instance.viewModel = new androidx.lifecycle.ViewModelProvider(instance.requireParentFragment(), parent.viewModelFactory()).get(StudyViewModel.class);
                };
            }
        }

        /** StudyFragment's injector (the study screen's tabs). */
        public static final class TwentySecondSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.study.ui.StudyFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentySecondSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.study.ui.StudyFragment> create(ralleno.esd.ssplus.components.study.ui.StudyFragment ignored) {
                // Only the android injector and I18n: no view-model factory is set here, and its
                // two tabs fetch StudyViewModel from this fragment's store in their own injectors.
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** StudyVersesFragment's injector ("my training" tab of the study screen). */
        public static final class TwentyThirdSubcomponentFactory implements AndroidInjector.Factory<app.study.ui.StudyVersesFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentyThirdSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<app.study.ui.StudyVersesFragment> create(app.study.ui.StudyVersesFragment ignored) {
                // Whichever tab is injected first creates the StudyViewModel in StudyFragment's
                // store; the other then finds it there under the same class key.
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // the same StudyViewModel as the plans tab (StudyPlansFragment's injector)
                    instance.viewModel = new androidx.lifecycle.ViewModelProvider(instance.requireParentFragment(), parent.viewModelFactory()).get(StudyViewModel.class);
                };
            }
        }

        /** StudyPlanDetailsFragment's injector (a study plan's details). */
        public static final class TwentyFifthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentyFifthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment> create(ralleno.esd.ssplus.components.study.ui.StudyPlanDetailsFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The field here is named viewModelFactory; the feed page and review fragments
                    // use the same name.
                    instance.viewModelFactory = parent.viewModelFactory();
                };
            }
        }

        /** StudyByCardsFragment's injector (study by cards). */
        public static final class TwentySixthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.study.ui.StudyByCardsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentySixthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.study.ui.StudyByCardsFragment> create(ralleno.esd.ssplus.components.study.ui.StudyByCardsFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // Study by cards gets I18n and a view-model factory; StudyViewModel's entry in
                    // that map takes the study and Bible repositories.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** PlanActivity's injector (Bible reading plans; no destination opens it yet). */
        public static final class TwentySeventhSubcomponentFactory implements AndroidInjector.Factory<app.plans.ui.PlanActivity> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentySeventhSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<app.plans.ui.PlanActivity> create(app.plans.ui.PlanActivity ignored) {
                // PlanActivity gets no I18n, only the android injector from the activity map and a
                // factory whose map holds GalteTraViewModel.
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** SSchoolFragment's injector (guide list). */
        public static final class EleventhSubcomponentFactory implements AndroidInjector.Factory<SSchoolFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public EleventhSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<SSchoolFragment> create(SSchoolFragment ignored) {
                return instance -> {
                    // The guide list gets four fields: android injector, I18n, a new view-model
                    // factory and date formatting.
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                    // Date formatting is the cached instance, cast from the raw provider.
                    instance.dateHelper = (app.i18n.DateFormatting) parent.dateFormattingProvider.get();
                };
            }
        }

        /** SSchoolLessonListFragment's injector (lessons of a guide). */
        public static final class TwelfthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.sschool.ui.lessons.SSchoolLessonListFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwelfthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.sschool.ui.lessons.SSchoolLessonListFragment> create(ralleno.esd.ssplus.components.sschool.ui.lessons.SSchoolLessonListFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // Same fields as the guide list's injector, in the same order.
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                    instance.dateHelper = (app.i18n.DateFormatting) parent.dateFormattingProvider.get();
                };
            }
        }

        /** SSchoolDayListFragment's injector (days of a lesson). */
        public static final class ThirteenthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public ThirteenthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment> create(ralleno.esd.ssplus.components.sschool.ui.days.SSchoolDayListFragment ignored) {
                // The day list gets no I18n or date formatting, only the android injector and a
                // view-model factory.
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** SSchoolDayFragment's injector (a lesson's day view), through the day's members injector. */
        public static final class FourteenthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.sschool.ui.day.SSchoolDayFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public FourteenthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.sschool.ui.day.SSchoolDayFragment> create(ralleno.esd.ssplus.components.sschool.ui.day.SSchoolDayFragment ignored) {
                // Method references serve as providers: each get on them builds a new dispatching
                // injector or view-model factory, while I18n and date formatting come from the
                // cached providers.
                return instance -> d.a.a.a.h.v0.sschool.SSchoolDayMembersInjector.create(activity::dispatchingAndroidInjector,
                        parent.i18nProvider, parent::viewModelFactory, parent.dateFormattingProvider).injectMembers(instance);
            }
        }

        /** SSchoolNotesFragment's injector (notes on a lesson's text selection). */
        public static final class FifteenthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public FifteenthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment> create(ralleno.esd.ssplus.components.sschool.ui.notes.SSchoolNotesFragment ignored) {
                // No android injector is set here; only I18n, a view-model factory and date
                // formatting are filled.
                return instance -> {
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                    instance.dateHelper = (app.i18n.DateFormatting) parent.dateFormattingProvider.get();
                };
            }
        }

        /** InteractiveModeDialog's injector (the school day's interactive-mode sheet). */
        public static final class SeventeenthSubcomponentFactory implements AndroidInjector.Factory<sschool.interactivemode.InteractiveModeDialog> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public SeventeenthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<sschool.interactivemode.InteractiveModeDialog> create(sschool.interactivemode.InteractiveModeDialog ignored) {
                // The members injector is built on each injection and is given only the I18n
                // provider.
                return instance -> sschool.interactivemode.InteractiveModeDialogMembersInjector.create(parent.i18nProvider).injectMembers(instance);
            }
        }

        /** BibleVerseDialog's injector (the verse sheet a lesson's Bible link opens). */
        public static final class SixteenthSubcomponentFactory implements AndroidInjector.Factory<sschool.bible.verse.dialog.BibleVerseDialog> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public SixteenthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<sschool.bible.verse.dialog.BibleVerseDialog> create(sschool.bible.verse.dialog.BibleVerseDialog ignored) {
                // The method reference makes a new ViewModelFactoryImpl whenever the members
                // injector asks for it; from that map the sheet's view model gets font size and
                // the Bible repository.
                return instance -> sschool.bible.verse.dialog.BibleVerseDialogMembersInjector.create(parent::viewModelFactory, parent.i18nProvider).injectMembers(instance);
            }
        }

        /** ReadingsFragment's injector (morning and evening readings lists). */
        public static final class NineteenthSubcomponentFactory implements AndroidInjector.Factory<ReadingsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public NineteenthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ReadingsFragment> create(ReadingsFragment ignored) {
                return instance -> {
                    // The readings lists get the android injector, I18n and a new view-model
                    // factory.
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** ReadingDayListFragment's injector (a reading's month of days). */
        public static final class EighteenthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public EighteenthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment> create(ralleno.esd.ssplus.components.readings.ui.ReadingDayListFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // Set through a setter here, unlike the field write in ReadingsFragment's
                    // injector.
                    instance.setVmFactory(parent.viewModelFactory());
                    // Date formatting is the shared cached instance.
                    instance.dateHelper = (app.i18n.DateFormatting) parent.dateFormattingProvider.get();
                };
            }
        }

        /** ReadingDayFragment's injector (a reading day, its audio player and the font-size item). */
        public static final class TwentiethSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentiethSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment> create(ralleno.esd.ssplus.components.readings.ui.ReadingDayFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // The reading day gets a new view-model factory; its ReadingsListViewModel
                    // entry carries font size and the Bible repository.
                    instance.vmFactory = parent.viewModelFactory();
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // A new AppService on each injection; nothing else in this component holds
                    // one.
                    instance.appService = new ralleno.esd.ssplus.services.AppService();
                    instance.dateHelper = (app.i18n.DateFormatting) parent.dateFormattingProvider.get();
                };
            }
        }
        /** FeedFragment's injector. */
        public static final class BundleJFactory implements AndroidInjector.Factory<FeedFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleJFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<FeedFragment> create(FeedFragment ignored) {
                return instance -> {
                    // FeedFragment gets no view-model factory here, only its android injector and
                    // I18n.
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** FeedActivityPageFragment's injector. */
        public static final class BundleKFactory implements AndroidInjector.Factory<FeedActivityPageFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleKFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<FeedActivityPageFragment> create(FeedActivityPageFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The activity page's factory yields FeedActivityPageViewModel over the feed
                    // and profile repositories.
                    instance.viewModelFactory = parent.viewModelFactory();
                    // Date formatting is the one cached instance.
                    instance.dateHelper = (app.i18n.DateFormatting) parent.dateFormattingProvider.get();
                };
            }
        }

        /** ReviewPageFragment's injector. */
        public static final class BundleLFactory implements AndroidInjector.Factory<app.feed.activity.ReviewPageFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleLFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<app.feed.activity.ReviewPageFragment> create(app.feed.activity.ReviewPageFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The review page's factory yields FeedReviewPageViewModel with the reviews
                    // repository and date formatting.
                    instance.viewModelFactory = parent.viewModelFactory();
                };
            }
        }

        /** FeedReviewDetailsFragment's injector. */
        public static final class BundleMFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.feed.ui.FeedReviewDetailsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleMFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.feed.ui.FeedReviewDetailsFragment> create(ralleno.esd.ssplus.components.feed.ui.FeedReviewDetailsFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The details screen's view model reads the same cached reviews repository as
                    // the review pages.
                    instance.viewModelFactory = parent.viewModelFactory();
                };
            }
        }

        /** InitializerFragment's injector. */
        public static final class BundleVFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.startup.initializer.ui.InitializerFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleVFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.startup.initializer.ui.InitializerFragment> create(ralleno.esd.ssplus.components.startup.initializer.ui.InitializerFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The initializer screen's StartupViewModel comes from this new factory, with
                    // the initializer provider of that factory's map.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }
    

        /** PeriodicalsHomeFragment's injector. */
        public static final class BundleNFactory implements AndroidInjector.Factory<PeriodicalsHomeFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleNFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<PeriodicalsHomeFragment> create(PeriodicalsHomeFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // The periodicals home gets only the android injector and I18n.
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** MagazineFragment's injector. */
        public static final class BundleOFactory implements AndroidInjector.Factory<MagazineFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleOFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<MagazineFragment> create(MagazineFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The magazine screen's factory reaches PeriodicalsViewModel over the cached
                    // periodicals repository.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** NewspaperFragment's injector. */
        public static final class BundlePFactory implements AndroidInjector.Factory<NewspaperFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundlePFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<NewspaperFragment> create(NewspaperFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // Same fields as the magazine screen's injector.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** PeriodicalsYearsFragment's injector. */
        public static final class BundleQFactory implements AndroidInjector.Factory<PeriodicalsYearsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleQFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<PeriodicalsYearsFragment> create(PeriodicalsYearsFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The years screen takes its factory through a setter.
                    instance.setVmFactory(parent.viewModelFactory());
                };
            }
        }

        /** IssuesFragment's injector. */
        public static final class BundleRFactory implements AndroidInjector.Factory<IssuesFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleRFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<IssuesFragment> create(IssuesFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.setVmFactory(parent.viewModelFactory());
                    // The issues screen takes both its factory and date formatting through
                    // setters.
                    instance.setDateHelper((app.i18n.DateFormatting) parent.dateFormattingProvider.get());
                };
            }
        }

        /** ArticleListFragment's injector. */
        public static final class BundleSFactory implements AndroidInjector.Factory<ArticleListFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleSFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ArticleListFragment> create(ArticleListFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // Article list and article detail screens take their factory through a setter
                    // as well.
                    instance.setVmFactory(parent.viewModelFactory());
                };
            }
        }

        /** ArticleDetailedFragment's injector. */
        public static final class BundleTFactory implements AndroidInjector.Factory<ArticleDetailedFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleTFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ArticleDetailedFragment> create(ArticleDetailedFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // Same two fields as the article list, plus the android injector set first.
                    instance.setVmFactory(parent.viewModelFactory());
                };
            }
        }

        /** AuthFragment's injector. */
        public static final class BundleCFactory implements AndroidInjector.Factory<AuthFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleCFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<AuthFragment> create(AuthFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                    // AuthFragment also gets the cached ProfileRepo directly, the same instance
                    // its view model's factory uses.
                    instance.profileRepo = (app.profile.repo.ProfileRepo) parent.profileRepoProvider.get();
                };
            }
        }

        /** ForgotPasswordFragment's injector. */
        public static final class BundleDFactory implements AndroidInjector.Factory<ForgotPasswordFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleDFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ForgotPasswordFragment> create(ForgotPasswordFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The forgot-password screen's view model needs only the profile repository.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** RegistrationFragment's injector. */
        public static final class BundleEFactory implements AndroidInjector.Factory<RegistrationFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleEFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<RegistrationFragment> create(RegistrationFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The registration view model's factory takes only the profile repository.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** AppBenefitsFragment's injector. */
        public static final class BundleFFactory implements AndroidInjector.Factory<AppBenefitsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleFFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<AppBenefitsFragment> create(AppBenefitsFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The benefits screen's factory yields AppBenefitsViewModel on the profile
                    // repository.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** AppBenefitsPageFragment's injector. */
        public static final class BundleGFactory implements AndroidInjector.Factory<AppBenefitsPageFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleGFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<AppBenefitsPageFragment> create(AppBenefitsPageFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // The benefit page gets the android injector and I18n but no view-model
                    // factory.
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** DemographicFragment's injector. */
        public static final class BundleHFactory implements AndroidInjector.Factory<DemographicFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleHFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<DemographicFragment> create(DemographicFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // DemographicViewModel from this factory gets the cache directory, the profile
                    // repository and I18n.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** DatePickerFragment's injector. */
        public static final class BundleIFactory implements AndroidInjector.Factory<DatePickerFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleIFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<DatePickerFragment> create(DatePickerFragment ignored) {
                return instance -> {
                    // DatePickerFragment gets only I18n; no android injector or view-model factory
                    // is set.
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** AboutAppFragment's injector. */
        public static final class BundleWFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleWFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment> create(ralleno.esd.ssplus.components.startup.aboutApp.AboutAppFragment ignored) {
                return instance -> {
                    // Here the android injector comes from the activity's map, unlike
                    // AboutAppFragmentSubcomponentFactory's application map.
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** ChangePasswordFragment's injector (the startup screen that sets a new password). */
        public static final class BundleXFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleXFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment> create(ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The startup change-password screen gets a factory whose
                    // ChangePasswordViewModel takes the profile repository.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** TextSettingsDialog's injector (the font-size dialog of the bible and reading toolbars). */
        public static final class FirstSubcomponentFactory implements AndroidInjector.Factory<TextSettingsDialog> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public FirstSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<TextSettingsDialog> create(TextSettingsDialog ignored) {
                return instance -> {
                    // The dialog gets the cached FontSizePreferences, the same object the Bible,
                    // reading and school day view models get; no android injector is set.
                    instance.textSettings = (FontSizePreferences) parent.fontSizePreferencesProvider.get();
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** BibleFragment's injector (the Bible reader). */
        public static final class FourthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.bible.ui.BibleFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public FourthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.bible.ui.BibleFragment> create(ralleno.esd.ssplus.components.bible.ui.BibleFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // The Bible reader's factory yields BibleViewModel with the Bible repository,
                    // font size and profile.
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** BibleNavigationDialog's injector (book, chapter and verse tabs). */
        public static final class FifthSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public FifthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog> create(ralleno.esd.ssplus.components.bible.ui.navigation.BibleNavigationDialog ignored) {
                return instance -> {
                    // The navigation dialog gets no android injector; its tabs' injectors take
                    // theirs from the activity map.
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** BibleNavVersionsFragment's injector (the Bible versions list). */
        public static final class SixthSubcomponentFactory implements AndroidInjector.Factory<app.bible.ui.navigation.versions.BibleNavVersionsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public SixthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<app.bible.ui.navigation.versions.BibleNavVersionsFragment> create(app.bible.ui.navigation.versions.BibleNavVersionsFragment ignored) {
                return instance -> {
                    // The versions list gets I18n and a factory but no android injector.
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** BookNavFragment's injector (the navigation dialog's book tab). */
        public static final class SeventhSubcomponentFactory implements AndroidInjector.Factory<bible.navigation.book.BookNavFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public SeventhSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<bible.navigation.book.BookNavFragment> create(bible.navigation.book.BookNavFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // The book tab gets the android injector and a factory, but no I18n.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** ChapterNavFragment's injector (the navigation dialog's chapter tab). */
        public static final class EighthSubcomponentFactory implements AndroidInjector.Factory<bible.navigation.chapter.ChapterNavFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public EighthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<bible.navigation.chapter.ChapterNavFragment> create(bible.navigation.chapter.ChapterNavFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // Same two fields as the book tab's injector.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** NavVerseFragment's injector (the navigation dialog's verse tab). */
        public static final class NinthSubcomponentFactory implements AndroidInjector.Factory<bible.ui.navigation.viewpager.verse.NavVerseFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public NinthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<bible.ui.navigation.viewpager.verse.NavVerseFragment> create(bible.ui.navigation.viewpager.verse.NavVerseFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // Same two fields as the book and chapter tabs' injectors.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** BibleSelectionDialog's injector (the Bible link picker the study's "add verse" opens). */
        public static final class TenthSubcomponentFactory implements AndroidInjector.Factory<app.bible.selection.BibleSelectionDialog> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TenthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<app.bible.selection.BibleSelectionDialog> create(app.bible.selection.BibleSelectionDialog ignored) {
                return instance -> {
                    // The link picker takes the cached BibleRepo directly, not a view-model
                    // factory; I18n goes into a field named translator.
                    instance.bibleRepo = (app.bible.BibleRepo) parent.bibleRepoProvider.get();
                    instance.translator = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** BibleNavBookFragment's injector (the link picker's book tab). */
        public static final class ThirtiethSubcomponentFactory implements AndroidInjector.Factory<bible.nav.book.BibleNavBookFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public ThirtiethSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<bible.nav.book.BibleNavBookFragment> create(bible.nav.book.BibleNavBookFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // The factory goes into a field named promiseViewModelFactory here.
                    instance.promiseViewModelFactory = parent.viewModelFactory();
                };
            }
        }

        /** ChapterFragment's injector (the link picker's chapter tab). */
        public static final class TwentyFirstSubcomponentFactory implements AndroidInjector.Factory<bible.nav.chapter.ChapterFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentyFirstSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<bible.nav.chapter.ChapterFragment> create(bible.nav.chapter.ChapterFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // The link picker's chapter tab gets the android injector and a factory.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** BibleNavVerseFragment's injector (the link picker's verse tab). */
        public static final class BundleYFactory implements AndroidInjector.Factory<app.nav.bindings.BibleNavVerseFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleYFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<app.nav.bindings.BibleNavVerseFragment> create(app.nav.bindings.BibleNavVerseFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // The link picker's verse tab reaches SelectionVerseViewModel through this
                    // factory.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** PrivacyAndTermsFragment's injector. */
        public static final class BundleUFactory implements AndroidInjector.Factory<PrivacyAndTermsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleUFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<PrivacyAndTermsFragment> create(PrivacyAndTermsFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // Privacy and terms gets only the android injector and I18n.
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }

        /** ProfileFragment's injector (the profile screen with its two tabs). */
        public static final class BundleZFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.profile.ui.ProfileFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleZFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.profile.ui.ProfileFragment> create(ralleno.esd.ssplus.components.profile.ui.ProfileFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The profile screen gets the android injector, I18n and a new factory.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** ProfileSettingsFragment's injector (the profile's settings tab). */
        public static final class BundleAAFactory implements AndroidInjector.Factory<app.profile.ui.ProfileSettingsFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleAAFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<app.profile.ui.ProfileSettingsFragment> create(app.profile.ui.ProfileSettingsFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The settings tab's factory yields ProfileSettingsVm, whose settings API is
                    // fetched from ProfileRepo when the view model is made.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** ProfileUserProgressFragment's injector (the profile's progress and bookmarks tab). */
        public static final class BundleABFactory implements AndroidInjector.Factory<app.profile.ui.ProfileUserProgressFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleABFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<app.profile.ui.ProfileUserProgressFragment> create(app.profile.ui.ProfileUserProgressFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // The progress tab's factory holds the bookmark list view model with the
                    // Bible, school, readings and profile sources.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** ProfileEditingFragment's injector (editing of the profile). */
        public static final class SecondSubcomponentFactory implements AndroidInjector.Factory<ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public SecondSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment> create(ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    // ProfileEditingVm from this factory gets its own ConnectionMonitor, not the
                    // shared one.
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** ChangePasswordDialog's injector (the profile's change of password). */
        public static final class ThirdSubcomponentFactory implements AndroidInjector.Factory<app.profile.ui.ChangePasswordDialog> {
            public final AppComponent parent;

            /**
             * The activity argument is accepted but not kept; the dialog needs only the component.
             */
            public ThirdSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
            }

            @Override
            public AndroidInjector<app.profile.ui.ChangePasswordDialog> create(app.profile.ui.ChangePasswordDialog ignored) {
                // No android injector: only I18n and a view-model factory.
                return instance -> {
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }

        /** FaqFragment's injector (the FAQ answers list). */
        public static final class TwentyEighthSubcomponentFactory implements AndroidInjector.Factory<FaqFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public TwentyEighthSubcomponentFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<FaqFragment> create(FaqFragment ignored) {
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    // I18n goes into a field named injector.
                    instance.injector = (app.i18n2.I18n) parent.i18nProvider.get();
                    // viewModelFactory and vmFactory each get a separate ViewModelFactoryImpl,
                    // each over its own map.
                    instance.viewModelFactory = parent.viewModelFactory();
                    instance.vmFactory = parent.viewModelFactory();
                };
            }
        }
}
}
