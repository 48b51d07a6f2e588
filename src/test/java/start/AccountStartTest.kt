package start

import android.widget.EditText
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.ui.widget.CustomButton
import java.util.UUID

/**
 * The account screens reached from welcome as a user does (JOBS A3): e-mail sign-in through the
 * Firebase Auth stand-in and the backend stand-in, and a wrong password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountStartTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    private fun click(id: Int) {
        run.activity.findViewById<android.view.View>(id)!!.performClick()
        run.runUntil { true }
    }

    private fun type(fieldId: Int, text: String) {
        val field = run.activity.findViewById<TextInputLayout>(fieldId)!!
        (field.editText as EditText).setText(text)
    }

    /** A user with an account: a new e-mail user, made in the Firebase stand-in. */
    private fun account(password: String): String {
        val email = "u${UUID.randomUUID().toString().take(8)}@mail.example"
        Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password))
        FirebaseAuth.getInstance().signOut()
        return email
    }

    private fun openAuth() {
        run.launch()
        click(R.id.startup_welcome_email_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "authFragment" })
    }

    @Test
    fun emailSignInOfNewUserLandsOnAppBenefits() {
        val email = account("secret1")
        openAuth()
        type(R.id.startup_auth_email_field, email)
        type(R.id.startup_auth_psw_field, "secret1")
        click(R.id.startup_auth_authorize_btn)
        // the backend stand-in holds no first name for this user: the tour comes next
        assertTrue(run.runUntil { run.currentDestinationName() == "appBenefitsFragment" })
        assertTrue(run.activity.getSharedPreferences("ralleno.esd.bag", 0).getBoolean("userLoggedIn", false))
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        val email = account("secret1")
        openAuth()
        type(R.id.startup_auth_email_field, email)
        type(R.id.startup_auth_psw_field, "secret2")
        click(R.id.startup_auth_authorize_btn)
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("The e-mail or password is wrong", ShadowToast.getTextOfLatestToast())
        assertEquals("authFragment", run.currentDestinationName())
    }

    @Test
    fun invalidFormKeepsSubmitInactiveAndLinksOpenForgotPassword() {
        openAuth()
        type(R.id.startup_auth_email_field, "not-an-email")
        type(R.id.startup_auth_psw_field, "secret1")
        click(R.id.startup_auth_authorize_btn)
        assertEquals("authFragment", run.currentDestinationName())
        click(R.id.startup_auth_forgot_psw_tv)
        assertTrue(run.runUntil { run.currentDestinationName() == "forgotPasswordFragment" })
    }
}
