/*
 * Builds the app's OkHttp client and back-office Retrofit from their factories and runs real HTTP
 * calls against a BackendServer started for each test. One AuthPreferences instance is shared, so
 * tokens that signIn stores are the ones AuthTokenInterceptor adds to later requests. The profile
 * and token calls go through the test's own BackOffice interface. The tests cover token issue,
 * refresh and refusal with their error codes, merging and erasing profile fields, the requests the
 * interceptor leaves alone, avatar upload and download, and download progress reporting. errorCode
 * turns a refused call into its status and error code for comparison.
 */
package app.network

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.auth.storage.AuthPreferences
import app.auth.token.Avatar
import app.auth.token.EraseFieldRequest
import app.auth.token.ErrorResponse
import app.auth.token.FirebaseTokenRequest
import app.auth.token.RefreshTokenRequest
import app.auth.token.TokenResponse
import app.bible.loader.ProgressListener
import app.bible.loader.ProgressRetrofit
import app.profile.coroutines.AppModule
import app.profile.coroutines.AvatarApiServiceFactory
import app.profile.coroutines.AvatarRetrofitFactory
import app.profile.coroutines.BackOfficeRetrofitFactory
import app.profile.coroutines.GsonConverterFactoryProviderFactory
import app.profile.coroutines.LoggingInterceptorFactory
import app.profile.coroutines.OkHttpClientFactory
import app.profile.coroutines.ProfileDataSourceFactory
import app.profile.coroutines.SharedPreferencesFactory
import backend.BackendServer
import backend.Reply
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.Base64
import javax.inject.Provider

/**
 * The app's OkHttp/Retrofit factories and AuthTokenInterceptor against the backend stand-in
 * (stubs/backend), reached through the one base-URL setting (BaseUrls).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpLayerTest {

    /** The calls of app.profile.network.ProfileApi, which cannot compile yet (its DTOs
     *  ProfileResponse/UpdateProfileRequest wait for Learning's and ProfileCore's missing classes). */
    interface BackOffice {
        /**
         * Both token calls POST to /token and differ only in the request body.
         */
        @POST("/token") suspend fun loginWithFirebase(@Body body: FirebaseTokenRequest): TokenResponse
        @POST("/token") suspend fun refreshToken(@Body body: RefreshTokenRequest): TokenResponse
        @GET("/profiles/{userId}") suspend fun getProfiles(@Path("userId") userId: String): JsonObject
        @PUT("/profiles/{id}") suspend fun updateProfiles(@Path("id") userId: String, @Body body: JsonObject): JsonObject
        /**
         * eraseField passes its own Authorization header, which the interceptor does not
         * overwrite, as the echo test shows.
         */
        @PUT("/profiles/{id}/unset")
        suspend fun eraseField(@Path("id") userId: String, @Body body: EraseFieldRequest, @Header("Authorization") token: String): JsonObject
    }

    private val server = BackendServer()
    private val module = AppModule()
    /**
     * Set in setUp, after the server has set the base URL, so the factories see that setting.
     */
    private lateinit var prefs: AuthPreferences
    private lateinit var client: OkHttpClient
    private lateinit var backOffice: BackOffice

    @Before
    fun setUp() {
        server.start().pointAppHere()
        val context = RuntimeEnvironment.getApplication() as Context
        // prefs is the same object the data source factory hands to the client's interceptor, so
        // writing a token here changes what later requests carry.
        prefs = AuthPreferences(SharedPreferencesFactory(module, Provider { context }).get())
        // The same clients factory feeds both the plain client and the back-office Retrofit, so
        // both use the same interceptor stack.
        val clients = OkHttpClientFactory(module, LoggingInterceptorFactory(module), ProfileDataSourceFactory(module, Provider { prefs }))
        client = clients.get()
        backOffice = BackOfficeRetrofitFactory(module, GsonConverterFactoryProviderFactory(module), clients).get()
            .create(BackOffice::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    /** An ID token shaped as Firebase gives it: a JWT whose payload names the user. */
    private fun idToken(userId: String) = "e30." +
        Base64.getUrlEncoder().withoutPadding().encodeToString("{\"sub\":\"$userId\"}".toByteArray()) + ".sig"

    /**
     * Stores the access token, refresh token and user id, so every later call is made as this
     * user.
     */
    private fun signIn(userId: String): TokenResponse = runBlocking {
        backOffice.loginWithFirebase(FirebaseTokenRequest(idToken(userId))).also {
            prefs.setAccessToken(it.accessToken)
            prefs.setRefreshToken(it.refreshToken)
            prefs.setUserId(it.userId)
        }
    }

    /**
     * fail() is typed as returning Unit, so the extra throw gives the try branch the type Nothing
     * and the function still returns a Pair. The error body is parsed as ErrorResponse, and its
     * code is null when the body has no error object.
     */
    private fun errorCode(block: suspend () -> Unit): Pair<Int, String?> = runBlocking {
        try {
            block()
            fail("the call was not refused")
            throw AssertionError()
        } catch (e: HttpException) {
            e.code() to Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java).error?.code
        }
    }

    @Test(timeout = 60_000)
    fun tokenIsIssuedAndSent_profileIsStoredReadBackAndErased_refreshRotates() = runBlocking {
        val token = signIn("user-1")
        assertEquals("user-1", token.userId)

        // The second update sends only city, and the read below still has firstName and church, so
        // an update merges into core instead of replacing it.
        val core = Gson().fromJson("""{"core":{"firstName":"Anna","gender":"female","church":"St Luke"}}""", JsonObject::class.java)
        backOffice.updateProfiles("user-1", core)
        backOffice.updateProfiles("user-1", Gson().fromJson("""{"core":{"city":"Riga"}}""", JsonObject::class.java))
        val stored = backOffice.getProfiles("user-1").getAsJsonObject("core")
        assertEquals("Anna", stored["firstName"].asString)
        assertEquals("Riga", stored["city"].asString)
        assertEquals("St Luke", stored["church"].asString)

        // The dotted path "core.church" removes one nested field, and the response is the profile
        // after removal.
        val erased = backOffice.eraseField("user-1", EraseFieldRequest("core.church"), "Bearer ${token.accessToken}")
        assertFalse(erased.getAsJsonObject("core").has("church"))
        assertEquals("Anna", backOffice.getProfiles("user-1").getAsJsonObject("core")["firstName"].asString)

        // The refresh token is sent as the request body, and storing the new access token keeps
        // later authorized calls working.
        val refreshed = backOffice.refreshToken(RefreshTokenRequest(token.refreshToken))
        assertEquals("user-1", refreshed.userId)
        prefs.setAccessToken(refreshed.accessToken)
        assertEquals("user-1", backOffice.getProfiles("user-1")["id"].asString)
        // a refresh token is used once
        assertEquals(401 to "TOKEN-BAD", errorCode { backOffice.refreshToken(RefreshTokenRequest(token.refreshToken)) })
    }

    @Test(timeout = 60_000)
    fun unknownOrMissingTokenIsRefused() {
        signIn("user-2")
        // A valid token for user-2 asking for user-1's profile gets 403, while an unknown or
        // absent token below gets 401.
        assertEquals(403 to "TOKEN-BAD", errorCode { backOffice.getProfiles("user-1") })
        prefs.setAccessToken("forged")
        assertEquals(401 to "TOKEN-BAD", errorCode { backOffice.getProfiles("user-2") })
        prefs.setAccessToken(null)
        assertEquals(401 to "TOKEN-BAD", errorCode { backOffice.getProfiles("user-2") })
        // An ID token that is not a JWT is refused at login with the same 401 and TOKEN-BAD code.
        assertEquals(401 to "TOKEN-BAD", errorCode { backOffice.loginWithFirebase(FirebaseTokenRequest("not-a-token")) })
    }

    @Test(timeout = 60_000)
    fun interceptorLeavesTokenPathsAndAGivenHeaderAlone() {
        // The route answers with the Authorization header it received, or "none", as a JSON string
        // that echo decodes with Gson.
        server.router().add("GET", "/echo/{name}") { Reply.json(it.header("Authorization") ?: "none") }
        prefs.setAccessToken("stored")
        fun echo(path: String, header: String? = null): String {
            val request = Request.Builder().url(server.baseUrl() + path).apply { header?.let { header("Authorization", it) } }.build()
            return client.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), String::class.java) }
        }
        assertEquals("Bearer stored", echo("echo/profile"))
        // A path containing "refresh-token" gets no stored token added.
        assertEquals("none", echo("echo/refresh-token"))
        assertEquals("Bearer given", echo("echo/profile", "Bearer given"))
    }

    @Test(timeout = 60_000)
    fun avatarIsUploadedAndDownloaded() {
        val token = signIn("user-3")
        // Built on the same client, so avatar calls pass through the same interceptors.
        val avatarApi = AvatarApiServiceFactory(module,
            AvatarRetrofitFactory(module, GsonConverterFactoryProviderFactory(module), Provider { client })).get()
        // The bytes follow a pattern (each index times 7, wrapped to a byte), so the download can
        // be compared byte for byte.
        val jpeg = ByteArray(3000) { (it * 7).toByte() }
        val part = MultipartBody.Part.createFormData("file", "user_avatar.jpg", jpeg.toRequestBody("image/jpeg".toMediaType()))

        val avatar: Avatar = runBlocking { avatarApi.uploadAvatar("Bearer ${token.accessToken}", part) }
        assertEquals(3000, avatar.size)
        assertEquals("image/jpeg", avatar.mimeType)
        // The returned URL points at the test server, so downloadAvatar reads back from it.
        assertTrue(avatar.url.startsWith(server.baseUrl()))
        val downloaded = runBlocking { avatarApi.downloadAvatar(avatar.url) }.bytes()
        assertArrayEquals(jpeg, downloaded)

        // runCatching captures the HttpException raised inside runBlocking, so its status can be
        // checked.
        val refused = runCatching { runBlocking { avatarApi.uploadAvatar("Bearer forged", part) } }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        // the default avatar URL follows the setting too
        assertTrue(Avatar().url.startsWith(server.baseUrl()))
    }

    @Test(timeout = 60_000)
    fun progressRetrofitReportsTheDownloadUpToDone() {
        // 200 000 bytes is enough that the listener reports partial progress before 100, which the
        // assertions below require.
        val content = ByteArray(200_000) { it.toByte() }
        server.router().add("GET", "/large/{code}") { Reply.bytes("application/json", content) }
        val progress = mutableListOf<Pair<Float, Boolean>>()
        val loader = ProgressRetrofit()
        // Guarded with synchronized in case the listener is called on a thread other than the
        // test's.
        loader.progressListener = ProgressListener { value, done -> synchronized(progress) { progress += value to done } }
        // Calls the loader's call factory directly, so its progress reporting is exercised without
        // declaring a Retrofit interface.
        val call = loader.retrofit.callFactory().newCall(Request.Builder().url(server.baseUrl() + "large/en.json").build())
        assertArrayEquals(content, call.execute().use { it.body!!.bytes() })
        // Progress is a percentage: the last report is exactly 100 with done true, and no report
        // goes above 100.
        assertEquals(100f to true, progress.last())
        assertTrue(progress.first().first < 100f)
        assertNull(progress.firstOrNull { it.first > 100f })
    }
}
