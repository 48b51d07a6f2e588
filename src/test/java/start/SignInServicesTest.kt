/*
 * Checks the Google and Facebook buttons on the welcome screen. tapOnWelcome launches the app,
 * signs out, taps a button and returns the activity the app started for a result. Each test hands
 * that request back through receiveResult with either a success or a cancel. A success must end on
 * appBenefitsFragment with userLoggedIn stored. A cancel must leave welcome shown, with no toast
 * and no stored sign-in.
 */
package start

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookActivity
import com.facebook.login.FacebookLoginAnswer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import ralleno.esd.bag.R
import java.util.UUID

/**
 * Google and Facebook sign-in from welcome. Their services are not rebuilt: the test
 * answers the sign-in activity the app starts, as the service does; from there the app's own code
 * runs (Firebase stand-in credential, backend token, next destination).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInServicesTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    private fun tapOnWelcome(id: Int): ShadowActivity.IntentForResult {
        run.launch()
        // Clears any current user held by the shared FirebaseAuth instance, so every sign-in
        // starts from none.
        FirebaseAuth.getInstance().signOut()
        run.activity.findViewById<android.view.View>(id)!!.performClick()
        var started: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult takes the next queued request and gives null until the app
        // has started one, so the loop polls until then. If none comes before the timeout, the !!
        // below throws and fails the test.
        run.runUntil { started = shadowOf(run.activity).nextStartedActivityForResult; started != null }
        return started!!
    }

    /** Lets a second of the app's work pass (nothing is expected to change). */
    private fun settle() {
        // runUntil's condition turns true only after a second of wall-clock time. That is within
        // StartRun's default timeout, and the result is ignored either way.
        val end = System.currentTimeMillis() + 1000
        run.runUntil { System.currentTimeMillis() > end }
    }

    /**
     * Mode 0 is MODE_PRIVATE. This reads the same file and key that ReadableScreensTest seeds.
     */
    private fun signedIn() = run.activity.getSharedPreferences("ralleno.esd.bag", 0).getBoolean("userLoggedIn", false)

    @Test
    fun googleAccountSignsInAndLandsOnTheTour() {
        val request = tapOnWelcome(R.id.startup_welcome_google_btn)
        // Google's sign-in activity answers with the chosen account and its ID token
        val account = GoogleSignInAccount.zaa("g-1", "google-id-token-" + UUID.randomUUID(), "g1@mail.example", "G One",
            "G", "One", null, Long.MAX_VALUE / 2000, "g-1", emptySet())
        // receiveResult delivers the answer to the activity's onActivityResult as if the started
        // activity had finished with it. The app's own result handling runs from there.
        shadowOf(run.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertTrue(run.runUntil { run.currentDestinationName() == "appBenefitsFragment" })
        assertTrue(signedIn())
    }

    @Test
    fun cancelledGoogleSignInStaysOnWelcome() {
        val request = tapOnWelcome(R.id.startup_welcome_google_btn)
        // A cancel carries the SIGN_IN_CANCELLED status, and the app is expected to stay on
        // welcome without a toast.
        shadowOf(run.activity).receiveResult(request.intent, Activity.RESULT_CANCELED,
            Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        settle()
        assertEquals("welcomeFragment", run.currentDestinationName())
        // A null latest toast means no toast was shown at any point in this test.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(signedIn())
    }

    @Test
    fun facebookLoginSignsInAndLandsOnTheTour() {
        val request = tapOnWelcome(R.id.startup_welcome_facebook_btn)
        // Pins that the Facebook button starts FacebookActivity before its answer is given.
        assertEquals(FacebookActivity::class.java.name, request.intent.component?.className)
        // Facebook's login activity answers with the token of the allowed login
        shadowOf(run.activity).receiveResult(request.intent, Activity.RESULT_OK,
            FacebookLoginAnswer.loggedIn("fb-token-" + UUID.randomUUID()))
        assertTrue(run.runUntil { run.currentDestinationName() == "appBenefitsFragment" })
        assertTrue(signedIn())
    }

    @Test
    fun cancelledFacebookLoginStaysOnWelcome() {
        val request = tapOnWelcome(R.id.startup_welcome_facebook_btn)
        // The cancel comes with no data intent at all.
        shadowOf(run.activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals("welcomeFragment", run.currentDestinationName())
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(signedIn())
    }
}
