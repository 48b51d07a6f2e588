/*
 * Prepares a profile that was saved offline and then simulates the network coming back, checking
 * that the profile reaches the server and the pending flag is cleared. Tokens come from the
 * server's own /token endpoint. The profile is written through a second AppComponent built on the
 * same App. The return of the connection is simulated by calling onAvailable on every registered
 * ConnectivityManager callback. The http helper serves both to get tokens and to read the profile
 * back as the server stored it.
 */
package profile

import android.content.Context
import android.net.ConnectivityManager
import app.di.AppComponent
import app.di.AppModule
import app.profile.repo.UserRepo
import app.profile.repo.model.Profile
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import ralleno.esd.ssplus.App
import start.StartRun
import java.net.HttpURLConnection
import java.net.URL

/**
 * A profile saved while offline (pending flag set, stored locally) is sent to the backend
 * stand-in when the connection comes back (ConnectionMonitor → NetworkStateObserver →
 * ProfileUpdateCoroutine → ProfileRepo.updatePendingProfile), and the pending flag is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PendingProfileSyncTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    /**
     * Makes a blocking request against run.server. The trailing slash is trimmed so that path can
     * begin with one. A bearer header is sent only when a token is given, and a JSON body only
     * when body is non-null. Reading inputStream throws on an error status, so a failed call fails
     * the test.
     */
    private fun http(method: String, path: String, body: String?, token: String?): String {
        val c = URL(run.server.baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().use { it.readText() }
    }

    @Test
    fun pendingProfileIsSentWhenTheConnectionComesBack() {
        run.launch()
        val app = run.activity.application
        // a signed-in user: the stand-in issues the tokens for a sign-in it accepted
        run.server.accounts().acceptIdToken("id-token-u1", "u1")
        // Exchanges the id token for access and refresh tokens, and both are then stored as the
        // app would keep them.
        val tokens = JsonParser.parseString(http("POST", "/token", """{"grantType":"firebase_token","idToken":"id-token-u1"}""", null)).asJsonObject
        val prefs = app.getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE)
        // hasPendingProfileUpdate set to true marks a profile saved locally that has not been sent
        // yet.
        prefs.edit().putBoolean("userLoggedIn", true).putString("userId", "u1")
            .putString("accessToken", tokens["accessToken"].asString).putString("refreshToken", tokens["refreshToken"].asString)
            .putBoolean("hasPendingProfileUpdate", true).commit()
        val userRepo = AppComponent(AppModule(), app as App, null).userRepoProvider.get() as UserRepo
        // Stores the profile locally only; nothing goes to the server at this step.
        runBlocking { userRepo.insertOrUpdateProfile(Profile("u1", "Anna", "female", "1990-01-02", "UA", "Kyiv", null)) }

        // the feed destination starts observing the connection (DestinationChangedListener)
        val vm = run.activity.viewModel
        // The observer is attached by hand, so connection changes reach it without navigating to
        // the feed.
        vm.systemEventManager.connectionStatus.observeForever(vm.connectivityObserver)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Network 1 is announced to every registered callback, which is how the app learns that
        // the connection is back.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }

        // The cleared flag signals that the sync has finished.
        assertTrue(run.runUntil { !prefs.getBoolean("hasPendingProfileUpdate", true) })
        // Reads the server's copy with the user's access token; its core must hold the fields that
        // were stored locally.
        val stored = JsonParser.parseString(http("GET", "/profiles/u1", null, tokens["accessToken"].asString)).asJsonObject
        assertEquals("Anna", stored["core"].asJsonObject["firstName"].asString)
        assertEquals("Kyiv", stored["core"].asJsonObject["city"].asString)
        assertFalse(prefs.getBoolean("hasPendingProfileUpdate", true))
    }
}
