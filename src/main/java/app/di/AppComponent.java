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
import app.bible.BibleRepositoryFactory;
import app.bible.BibleVersionPrefsFactory;
import app.bible.loader.BibleSourceFactory;
import app.bible.loader.ProgressRetrofitFactory;
import app.bible.viewmodel.BibleModule_RetrofitFactory;
import app.bible.viewmodel.BibleViewModel;
import app.bible.viewmodel.BibleViewModel_Factory;
import app.common.ui.AvatarDataProvider;
import app.common.ui.AvatarLoaderVm;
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The app's object graph, written in the form of Dagger 2 + dagger-android output (the tree keeps the
 * provider files of that output in app/di, but not the component). The application injector maps
 * MainActivity to its subcomponent; the subcomponent maps each fragment class to the factory of its
 * injector (the nested Bundle*Factory / *SubcomponentFactory classes, reached through the
 * BundleProvider* / *SubcomponentFactoryProvider files). Databases, HTTP clients, repositories, I18n
 * and the ConnectionMonitor are single instances (DoubleCheck); view models are new on each request.
 *
 * Wired so far: the shell (MainActivity), splash and welcome with the repositories they need. A screen
 * of another area joins with its view-model factory in viewModelFactories() and one nested factory
 * (the next free Bundle* letter) added to MainActivitySubcomponent.fragmentInjectors().
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppComponent implements AndroidInjector<App> {

    /** Dagger's marker for the synthetic constructors; always passed as null. */
    public static final class Marker {
        private Marker() {
        }
    }

    public final AppModule appModule;
    public final AppComponent self = this;

    public final Provider<App> appProvider;
    public final Provider<Context> contextProvider;
    public final Provider i18nProvider;
    public final Provider dateFormattingProvider;
    public final Provider<CryptoPrefs> bagStoreProvider;
    public final Provider externalCacheDirProvider;
    public final Provider countriesUtilProvider;
    public final Provider connectionMonitorProvider;

    // bible
    public final Provider bibleRoomDbProvider;
    public final Provider verseDaoProvider;
    public final Provider bibleFavoritesRepoProvider;
    // Bible plans / verse study
    public final Provider galteTraRoomDbProvider;
    public final Provider pelteRioProgressRepoProvider;
    // readings
    public final Provider<ReadingsRoomDb> readingsRoomDbProvider;
    public final Provider<ReadingsRepo> readingsRepoProvider;
    public final Provider<ReadingsProgressRepo> readingsProgressRepoProvider;
    // school
    public final Provider sSchoolRoomDbProvider;
    public final Provider sSchoolProgressRepoProvider;
    public final Provider sSchoolRepoProvider;
    // account and profile
    public final Provider authPreferencesProvider;
    public final Provider loginRepoProvider;
    public final Provider userRepoProvider;
    public final Provider profileLearningRepoProvider;
    public final Provider profileRepoProvider;
    // bible reader and text size
    public final Provider bibleRepoProvider;
    public final Provider fontSizePreferencesProvider;

    public final Provider<MainActivitySubcomponentFactory> mainActivitySubcomponentFactoryProvider;

    public AppComponent(AppModule appModule, App application, Marker unused) {
        this.appModule = appModule;
        this.appProvider = InstanceFactory.create(application);
        this.contextProvider = new ApplicationContextProvider(appModule, appProvider);
        this.i18nProvider = DoubleCheck.provider(new I18nProvider(appModule, contextProvider));
        this.dateFormattingProvider = DoubleCheck.provider(new LocaleProvider(appModule, i18nProvider));
        this.bagStoreProvider = DoubleCheck.provider(new BagStoreProvider(appModule, contextProvider));
        this.externalCacheDirProvider = new ExternalCacheDirProvider(appModule, contextProvider);
        this.countriesUtilProvider = DoubleCheck.provider(new ClientProvider(appModule, contextProvider));
        this.connectionMonitorProvider = DoubleCheck.provider(new NetworkClientProvider(appModule, contextProvider));

        BibleModule bibleModule = new BibleModule();
        this.bibleRoomDbProvider = DoubleCheck.provider(new BibleModule_BibleRoomDbFactory(bibleModule, contextProvider));
        this.verseDaoProvider = new BibleModule_VerseDaoFactory(bibleModule, bibleRoomDbProvider);
        Provider bookmarkDaoProvider = new BibleModule_BookmarkDaoFactory(bibleModule, bibleRoomDbProvider);
        this.bibleFavoritesRepoProvider = DoubleCheck.provider(new AnnotationsFactory(
                new NoteRepositoryFactory(bibleRoomDbProvider),
                new HighlightRepositoryFactory(bibleRoomDbProvider),
                new BookmarkRepositoryFactory(bookmarkDaoProvider)));

        PelteRioModule pelteRioModule = new PelteRioModule();
        this.galteTraRoomDbProvider = DoubleCheck.provider(new PlansDatabaseFactory(pelteRioModule, contextProvider));
        this.pelteRioProgressRepoProvider = DoubleCheck.provider(new DataSourceFactory(galteTraRoomDbProvider, bibleRoomDbProvider));

        ApiModule apiModule = new ApiModule();
        this.readingsRoomDbProvider = DoubleCheck.provider(new ApiModule_ProvideDbFactory(apiModule, contextProvider));
        Provider readingsClientProvider = DoubleCheck.provider(new ApiModule_ProvideClientFactory(apiModule));
        this.readingsRepoProvider = DoubleCheck.provider(() -> new ReadingsRepo(readingsRoomDbProvider.get(),
                (ReadingsApiClient) readingsClientProvider.get(), bagStoreProvider.get()));
        this.readingsProgressRepoProvider = DoubleCheck.provider(() -> {
            ReadingsRoomDb db = readingsRoomDbProvider.get();
            return new ReadingsProgressRepo(new ReadingsProgressRepo.ReadingDayProgress(db),
                    new ReadingsProgressRepo.ReadingBookmark(db), new ReadingsProgressRepo.ReadingTodayContent(db),
                    new ReadingsProgressRepo.ReadingDataSource(db));
        });

        SSchoolModule sSchoolModule = new SSchoolModule();
        this.sSchoolRoomDbProvider = DoubleCheck.provider(new RoomDbProvider(sSchoolModule, contextProvider));
        this.sSchoolProgressRepoProvider = DoubleCheck.provider(new SSchoolProgressRepoFactory(sSchoolModule, sSchoolRoomDbProvider));
        this.sSchoolRepoProvider = DoubleCheck.provider(new SSchoolRepoFactory(sSchoolModule,
                new GuideDaoProvider(sSchoolModule, sSchoolRoomDbProvider),
                new LessonDaoProvider(sSchoolModule, sSchoolRoomDbProvider),
                new DayDaoProvider(sSchoolModule, sSchoolRoomDbProvider),
                DoubleCheck.provider(new GuideApiFactory(DoubleCheck.provider(new RetrofitProvider(sSchoolModule)))),
                new NoteDaoProvider(sSchoolModule, sSchoolRoomDbProvider),
                sSchoolProgressRepoProvider, dateFormattingProvider, bagStoreProvider, i18nProvider));

        app.profile.coroutines.AppModule profileModule = new app.profile.coroutines.AppModule();
        this.authPreferencesProvider = DoubleCheck.provider(new ProfilePreferencesFactory(profileModule,
                DoubleCheck.provider(new SharedPreferencesFactory(profileModule, contextProvider))));
        Provider okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(profileModule,
                new LoggingInterceptorFactory(profileModule), new ProfileDataSourceFactory(profileModule, authPreferencesProvider)));
        Provider gsonConverterProvider = new GsonConverterFactoryProviderFactory(profileModule);
        this.loginRepoProvider = DoubleCheck.provider(new LoginRepoFactory(
                DoubleCheck.provider(new FirebaseAuthFactory(profileModule)),
                DoubleCheck.provider(new BackOfficeApiServiceFactory(profileModule,
                        DoubleCheck.provider(new BackOfficeRetrofitFactory(profileModule, gsonConverterProvider, okHttpClientProvider)))),
                DoubleCheck.provider(new AvatarApiServiceFactory(profileModule,
                        DoubleCheck.provider(new AvatarRetrofitFactory(profileModule, gsonConverterProvider, okHttpClientProvider)))),
                authPreferencesProvider));
        this.userRepoProvider = DoubleCheck.provider(new ProfileDataFactory(
                DoubleCheck.provider(new RoomDatabaseFactory(profileModule, contextProvider)),
                bibleFavoritesRepoProvider, pelteRioProgressRepoProvider, readingsProgressRepoProvider,
                sSchoolProgressRepoProvider, DoubleCheck.provider(new ProfileSettingsFactory(bagStoreProvider))));
        this.profileLearningRepoProvider = DoubleCheck.provider(new ProfileLearningRepoFactory(bibleFavoritesRepoProvider,
                readingsProgressRepoProvider, sSchoolRepoProvider, sSchoolProgressRepoProvider, verseDaoProvider, readingsRepoProvider));
        this.profileRepoProvider = DoubleCheck.provider(new ProfileRepoFactory(externalCacheDirProvider, loginRepoProvider,
                userRepoProvider, countriesUtilProvider, profileLearningRepoProvider));
        this.bibleRepoProvider = DoubleCheck.provider(new BibleRepositoryFactory(bibleRoomDbProvider,
                DoubleCheck.provider(new BibleSourceFactory(contextProvider, DoubleCheck.provider(new BibleModule_RetrofitFactory(bibleModule)),
                        DoubleCheck.provider(ProgressRetrofitFactory.create()))),
                DoubleCheck.provider(new BibleVersionPrefsFactory(contextProvider)), profileRepoProvider));
        this.fontSizePreferencesProvider = DoubleCheck.provider(new FontSizePreferencesProvider(new FontSizeModule(), bagStoreProvider));

        this.mainActivitySubcomponentFactoryProvider = () -> new MainActivitySubcomponentFactory(self, null);
    }

    /** Every view model's factory, keyed by its class (ViewModelFactoryImpl's map). */
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactories() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put(MainActivityViewModel.class, new MainActivityViewModelFactory(connectionMonitorProvider, profileRepoProvider));
        map.put(SplashViewModel.class, (Provider) new SplashViewModelFactory(profileRepoProvider));
        map.put(WelcomeViewModel.class, (Provider) new WelcomeViewModelFactory(profileRepoProvider));
        map.put(BibleViewModel.class, (Provider) new BibleViewModel_Factory(bibleRepoProvider, fontSizePreferencesProvider, profileRepoProvider));
        map.put(AvatarLoaderVm.class, (Provider) new AvatarDataProvider(externalCacheDirProvider, profileRepoProvider));
        return Collections.unmodifiableMap(map);
    }

    public ViewModelFactoryImpl viewModelFactory() {
        return new ViewModelFactoryImpl(viewModelFactories());
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new LinkedHashMap<>();
        injectors.put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    @Override
    public void inject(App instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    }

    public static final class MainActivitySubcomponentFactory implements AndroidInjector.Factory<MainActivity> {
        public final AppComponent parent;

        public MainActivitySubcomponentFactory(AppComponent parent, Marker unused) {
            this.parent = parent;
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            return new MainActivitySubcomponent(parent, instance, null);
        }
    }

    /** Injector of MainActivity and parent of its fragments' injectors. */
    public static final class MainActivitySubcomponent implements AndroidInjector<MainActivity> {
        public final AppComponent parent;
        /** The same component as parent (the provider files read it under this name too). */
        public final AppComponent application;
        public final MainActivitySubcomponent self = this;

        public MainActivitySubcomponent(AppComponent parent, MainActivity instance, Marker unused) {
            this.parent = parent;
            this.application = parent;
        }

        /** Fragment class → factory of its injector (one per fragment class). */
        public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            map.put(MainActivity.class, (Provider) parent.mainActivitySubcomponentFactoryProvider);
            map.put(SplashFragment.class, (Provider) new BundleProviderA(this));
            map.put(WelcomeFragment.class, (Provider) new BundleProviderB(this));
            map.put(TextSettingsDialog.class, (Provider) new FirstSubcomponentFactoryProvider(this));
            return map;
        }

        public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors(), Collections.emptyMap());
        }

        @Override
        public void inject(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            instance.vmFactory = parent.viewModelFactory();
            instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
        }

        /** SplashFragment's injector. */
        public static final class BundleAFactory implements AndroidInjector.Factory<SplashFragment> {
            public final AppComponent parent;
            public final MainActivitySubcomponent activity;

            public BundleAFactory(AppComponent parent, MainActivitySubcomponent activity, Marker unused) {
                this.parent = parent;
                this.activity = activity;
            }

            @Override
            public AndroidInjector<SplashFragment> create(SplashFragment ignored) {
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
                return instance -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(instance, activity.dispatchingAndroidInjector());
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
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
                    instance.textSettings = (FontSizePreferences) parent.fontSizePreferencesProvider.get();
                    instance.i18n = (app.i18n2.I18n) parent.i18nProvider.get();
                };
            }
        }
    }
}
