package app.profile.repo

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.auth.storage.AuthPreferences
import app.auth.token.ProfileCore
import app.auth.token.UpdateProfileRequest
import app.bible.AnnotationsFactory
import app.bible.BibleFavoritesRepo
import app.countries.CountriesUtil
import app.di.AppModule
import app.di.I18nProvider
import app.guide.GuideApiFactory
import app.i18n.DateFormatting
import app.pelterio.data.PelteRioProgressRepo
import app.profile.coroutines.AvatarApiServiceFactory
import app.profile.coroutines.AvatarRetrofitFactory
import app.profile.coroutines.BackOfficeApiServiceFactory
import app.profile.coroutines.BackOfficeRetrofitFactory
import app.profile.coroutines.FirebaseAuthFactory
import app.profile.coroutines.GsonConverterFactoryProviderFactory
import app.profile.coroutines.LoggingInterceptorFactory
import app.profile.coroutines.OkHttpClientFactory
import app.profile.coroutines.ProfileDataSourceFactory
import app.profile.coroutines.ProfilePreferencesFactory
import app.profile.coroutines.SharedPreferencesFactory
import app.readings.api.ReadingsApiClient
import app.readings.repo.ReadingsProgressRepo
import app.readings.repo.ReadingsRepo
import app.readings.days.ApiModule
import app.readings.days.ApiModule_ProvideClientFactory
import app.registration.result.ApiResult
import app.sschool.vm.RetrofitProvider
import app.sschool.vm.SSchoolModule
import app.sschool.vm.SSchoolProgressRepoFactory
import app.sschool.vm.SSchoolRepoFactory
import backend.BackendServer
import com.andreacioccarelli.cryptoprefs.CryptoPrefs
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.bible.repo.BibleRoomDb
import ralleno.esd.ssplus.components.galtetra.GalteTraRoomDb
import ralleno.esd.ssplus.components.profile.repo.ProfileRoomDb
import ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb
import ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb
import retrofit2.Retrofit
import java.io.File
import java.util.UUID
import javax.inject.Provider

/**
 * The account and profile jobs through ProfileRepo/LoginRepo as the factories build them: the
 * Firebase Auth stand-in, the backend stand-in's account endpoints and the real in-memory databases.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountReposTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start().pointAppHere()
    private val module = app.profile.coroutines.AppModule()
    private val prefs = ProfilePreferencesFactory(module, SharedPreferencesFactory(module, Provider { context })).get()
    private val clients = OkHttpClientFactory(module, LoggingInterceptorFactory(module), ProfileDataSourceFactory(module, Provider { prefs }))
    private val gson = GsonConverterFactoryProviderFactory(module)
    private val loginRepo = LoginRepoFactory.newInstance(
        FirebaseAuthFactory(module).get(),
        BackOfficeApiServiceFactory(module, BackOfficeRetrofitFactory(module, gson, clients)).get(),
        AvatarApiServiceFactory(module, AvatarRetrofitFactory(module, gson, clients)).get(),
        prefs,
    )
    private val profileDb = Room.inMemoryDatabaseBuilder(context, ProfileRoomDb::class.java).allowMainThreadQueries().build()
    private val bibleDb = Room.inMemoryDatabaseBuilder(context, BibleRoomDb::class.java).allowMainThreadQueries().build()
    private val plansDb = Room.inMemoryDatabaseBuilder(context, GalteTraRoomDb::class.java).allowMainThreadQueries().build()
    private val readingsDb = Room.inMemoryDatabaseBuilder(context, ReadingsRoomDb::class.java).allowMainThreadQueries().build()
    private val schoolDb = Room.inMemoryDatabaseBuilder(context, SSchoolRoomDb::class.java).allowMainThreadQueries().build()
    private val favorites: BibleFavoritesRepo = AnnotationsFactory.newInstance(
        BibleFavoritesRepo.BibleNoteApi(bibleDb), BibleFavoritesRepo.BibleHighlightApi(bibleDb),
        BibleFavoritesRepo.BibleBookmarksApi(bibleDb.bookmarkDao())
    )
    private val readingsProgress = ReadingsProgressRepo(
        ReadingsProgressRepo.ReadingDayProgress(readingsDb), ReadingsProgressRepo.ReadingBookmark(readingsDb),
        ReadingsProgressRepo.ReadingTodayContent(readingsDb), ReadingsProgressRepo.ReadingDataSource(readingsDb),
    )
    private val schoolModule = SSchoolModule()
    private val schoolProgress = SSchoolProgressRepoFactory.newInstance(schoolModule, schoolDb)
    private val schoolRepo = SSchoolRepoFactory.newInstance(schoolModule, schoolDb.guideDao(), schoolDb.lessonDao(),
        schoolDb.dayDao(), GuideApiFactory.newInstance(RetrofitProvider(schoolModule).get() as Retrofit), schoolDb.noteDao(),
        schoolProgress, DateFormatting("en"), CryptoPrefs(context, "profile-test-school", "key"),
        I18nProvider.loadI18n(AppModule(), context))
    private val settings = ProfileSettingsFactory.newInstance(CryptoPrefs(context, "profile-test-settings", "key"))
    private val userRepo = ProfileDataFactory.newInstance(profileDb, favorites, PelteRioProgressRepo(plansDb, bibleDb),
        readingsProgress, schoolProgress, settings)
    private val learningRepo = ProfileLearningRepoFactory.newInstance(favorites, readingsProgress, schoolRepo, schoolProgress,
        bibleDb.verseDao(), ReadingsRepo(readingsDb, ApiModule_ProvideClientFactory(ApiModule()).get() as ReadingsApiClient,
            CryptoPrefs(context, "profile-test-readings", "key")))
    private val cacheDir = File(context.cacheDir, "external-${UUID.randomUUID()}").apply { mkdirs() }
    private val repo = ProfileRepoFactory.newInstance(cacheDir, loginRepo, userRepo, CountriesUtil(context), learningRepo)

    private val email = "user-${UUID.randomUUID()}@mail.example"
    private val core = ProfileCore("Anna", null, "1990-05-01T00:00:00.000Z", "female", "DE", "Berlin", "St. Mary")

    @After
    fun tearDown() {
        // Delivers the events posted to the shared (static) LiveData before the next test.
        shadowOf(context.mainLooper).idle()
        FirebaseAuth.getInstance().signOut()
        prefs.clear()
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
        listOf(profileDb, bibleDb, plansDb, readingsDb, schoolDb).forEach { it.close() }
    }

    private fun errorKey(result: ApiResult<*>?) = (result as ApiResult.GenericError).messageI18nKeyResId

    @Test
    fun registerSignInWithEmailStoresTokensAndFetchesTheProfile() = runBlocking {
        assertEquals(ApiResult.Success(true), repo.firebaseRegisterWithLoginPassword(email, "secret1"))
        val userId = AuthPreferences(SharedPreferencesFactory(module, Provider { context }).get()).userId
        assertTrue(userId.isNotEmpty() && prefs.accessToken.isNotEmpty() && prefs.refreshToken.isNotEmpty())
        assertTrue(repo.isUserLoggedIn && repo.isLoggedInWithEmail)
        assertEquals(R.string.common_error_email_in_use, errorKey(repo.firebaseRegisterWithLoginPassword(email, "other12")))

        repo.logOut()
        assertEquals(ApiResult.Success(true), repo.firebaseLoginWithCredentials(email, "secret1"))
        assertEquals(userId, loginRepo.userId)
        val profile = repo.getCurrentProfile() as ApiResult.Success
        assertEquals(userId, profile.value.id)
        // The fetched profile is stored and read back locally under the same user id.
        assertEquals(userId, (repo.getCurrentProfile(local = true) as ApiResult.Success).value.id)
    }

    @Test
    fun failedSignInReportsTheErrorAndSignsNobodyIn() = runBlocking {
        repo.firebaseRegisterWithLoginPassword(email, "secret1")
        repo.logOut()
        assertEquals(R.string.common_error_wrong_credentials, errorKey(repo.firebaseLoginWithCredentials(email, "wrong12")))
        assertEquals(R.string.common_error_wrong_credentials, errorKey(repo.firebaseLoginWithCredentials("nobody@mail.example", "secret1")))
        assertFalse(repo.isUserLoggedIn)
        assertEquals("", prefs.accessToken)
        // No stored profile without a signed-in user: an error, not a crash.
        assertTrue(repo.getCurrentProfile(local = true) is ApiResult.GenericError)
    }

    @Test
    fun googleAndFacebookCredentialsSignInOneUserPerToken() = runBlocking {
        assertEquals(ApiResult.Success(true), repo.firebaseLoginWithCredentials(GoogleAuthProvider.getCredential("g-token", null)))
        val googleUser = loginRepo.userId
        assertFalse(repo.isLoggedInWithEmail)
        repo.logOut()
        repo.firebaseLoginWithCredentials(FacebookAuthProvider.getCredential("fb-token"))
        assertNotEquals(googleUser, loginRepo.userId)
        repo.logOut()
        repo.firebaseLoginWithCredentials(GoogleAuthProvider.getCredential("g-token", null))
        assertEquals(googleUser, loginRepo.userId)
    }

    @Test
    fun profileUpdateIsSentReadBackAndAPendingEditIsSentLater() = runBlocking {
        repo.firebaseRegisterWithLoginPassword(email, "secret1")
        val sent = repo.updateProfile(UpdateProfileRequest(core)) as ApiResult.Success
        assertEquals("Berlin", sent.value.profileCore?.city)
        assertEquals(core, (repo.getCurrentProfile() as ApiResult.Success).value.profileCore)

        repo.eraseField("core.church")
        assertNull((repo.getCurrentProfile(local = true) as ApiResult.Success).value.profileCore?.church)

        // An offline edit is stored locally, kept pending, and pushed by actualizeProfile.
        repo.profileFilled = true
        repo.updateProfileLocal(core.copy(city = "Paris"))
        assertTrue(repo.hasPendingProfileUpdate())
        assertEquals("Paris", (repo.getCurrentProfile(local = true) as ApiResult.Success).value.profileCore?.city)
        repo.actualizeProfile()
        assertFalse(repo.hasPendingProfileUpdate())
        assertEquals("Paris", (repo.getCurrentProfile() as ApiResult.Success).value.profileCore?.city)

        // The avatar goes up to the file service and comes back down into the cache dir.
        val photo = File(cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val avatar = (repo.uploadAvatar(loginRepo.userId, photo) as ApiResult.Success).value
        repo.downloadAvatar(avatar.url)
        assertEquals(listOf<Byte>(1, 2, 3), File(cacheDir, ProfileRepo.AVATAR_FILE_NAME).readBytes().toList())
    }

    @Test
    fun logOutClearsTheAccountAndLocalLearningData() = runBlocking {
        repo.firebaseRegisterWithLoginPassword(email, "secret1")
        repo.updateProfile(UpdateProfileRequest(core))
        val userId = loginRepo.userId
        favorites.bookmarks.setBookmarked("KJV-GEN-1-1", true)
        readingsProgress.bookmark.insert("day-1")
        settings.setSSSimplifiedEnabled(false)

        repo.logOut()
        shadowOf(context.mainLooper).idle()
        assertEquals(false, ProfileRepo.onLoggedOutEvent.value)
        assertFalse(repo.isUserLoggedIn)
        assertEquals("", prefs.accessToken)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(userRepo.getProfile(userId))
        assertFalse(cacheDir.exists())
        // The learning data is wiped in the background.
        val deadline = System.currentTimeMillis() + 5000
        while ((favorites.bookmarks.getAllBookmarks().isNotEmpty() || readingsProgress.bookmark.getAllBookmarks().isNotEmpty()
                || !settings.isSSSimplifiedEnabled) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(emptyList<String>(), favorites.bookmarks.getAllBookmarks())
        assertTrue(readingsProgress.bookmark.getAllBookmarks().isEmpty())
        assertTrue(settings.isSSSimplifiedEnabled)
    }

    @Test
    fun passwordResetEmailAndPasswordChange() = runBlocking {
        repo.firebaseRegisterWithLoginPassword(email, "secret1")
        assertEquals(ApiResult.Success(null), repo.passwordResetEmail(email))
        assertTrue(repo.passwordResetEmail("nobody@mail.example") is ApiResult.GenericError)

        assertEquals(ApiResult.Success(null), repo.resetPassword("secret2"))
        repo.logOut()
        assertTrue(repo.firebaseLoginWithCredentials(email, "secret1") is ApiResult.GenericError)
        assertEquals(ApiResult.Success(true), repo.firebaseLoginWithCredentials(email, "secret2"))
    }

    @Test
    fun tokenRefreshRenewsTokensAndARefusedTokenSendsTheLogOutEvent() = runBlocking {
        repo.firebaseRegisterWithLoginPassword(email, "secret1")
        val oldAccess = prefs.accessToken
        assertEquals(ApiResult.Success(true), repo.refreshToken())
        assertNotEquals(oldAccess, prefs.accessToken)
        assertTrue(repo.getCurrentProfile() is ApiResult.Success)

        prefs.refreshToken = "not-issued"
        assertEquals(401, (repo.refreshToken() as ApiResult.GenericError).code)
        shadowOf(context.mainLooper).idle()
        assertEquals(true, ProfileRepo.logOutEvent.value)
    }

    @Test
    fun countriesInTheAskedLanguageWithEnglishFallback() {
        assertEquals(listOf("United States" to "US", "Бразилия" to "BR", "Германия" to "DE", "Кения" to "KE", "Украина" to "UA",
            "Франция" to "FR"), repo.getCountries("ru").map { it.name to it.code })
        assertEquals(listOf("Brazil", "France", "Germany", "Kenya", "Ukraine", "United States"), repo.getCountries("de").map { it.name })
    }
}
