/*
 * Walks the e-mail account screens from welcome in Robolectric: sign-in, a wrong password, an
 * invalid form, registration, forgot password, the tour and the profile form up to the feed. Each
 * test gets its own StartRun, closed afterwards. Helpers click and type on views by id, and
 * run.runUntil polls for the next destination name or toast. Accounts are made in FirebaseAuth
 * under a random e-mail and signed out before launch. Flags in the app's preferences, and the
 * profile read back from run.server, confirm what the app stored.
 */
package start

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner
import java.util.UUID

/**
 * The account screens reached from welcome as a user does: e-mail sign-in through the
 * Firebase Auth stand-in and the backend stand-in, and a wrong password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountStartTest {

    /**
     * JUnit makes a new instance per test method, so each test has its own run.
     */
    private val run = StartRun()

    /**
     * Closes the run after every test, passed or failed.
     */
    @After
    fun tearDown() = run.close()

    /**
     * The !! fails the test if no view has this id. runUntil is then called once with a condition
     * that already holds.
     */
    private fun click(id: Int) {
        run.activity.findViewById<android.view.View>(id)!!.performClick()
        run.runUntil { true }
    }

    /**
     * Sets the text of the EditText inside this TextInputLayout. The looper is not run here.
     */
    private fun type(fieldId: Int, text: String) {
        val field = run.activity.findViewById<TextInputLayout>(fieldId)!!
        (field.editText as EditText).setText(text)
    }

    /** A user with an account: a new e-mail user, made in the Firebase stand-in. */
    private fun account(password: String): String {
        val email = "u${UUID.randomUUID().toString().take(8)}@mail.example"
        // .result does not wait, so the create task must be complete by this call. Task.getResult
        // throws if it is not.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).result
        // Signed out, so the app launches on welcome.
        FirebaseAuth.getInstance().signOut()
        return email
    }

    /**
     * Every test in this class starts from the sign-in screen reached this way.
     */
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
        // Mode 0 is private mode. userLoggedIn is read with false as its default, so only a stored
        // true passes.
        assertTrue(run.activity.getSharedPreferences("ralleno.esd.bag", 0).getBoolean("userLoggedIn", false))
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        val email = account("secret1")
        openAuth()
        type(R.id.startup_auth_email_field, email)
        type(R.id.startup_auth_psw_field, "secret2")
        click(R.id.startup_auth_authorize_btn)
        // Waits for any toast at all, then checks its exact text.
        assertTrue(run.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("The e-mail or password is wrong", ShadowToast.getTextOfLatestToast())
        // A refused password leaves the user on sign-in.
        assertEquals("authFragment", run.currentDestinationName())
    }

    @Test
    fun invalidFormKeepsSubmitInactiveAndLinksOpenForgotPassword() {
        openAuth()
        // An address without an @ keeps the form invalid.
        type(R.id.startup_auth_email_field, "not-an-email")
        type(R.id.startup_auth_psw_field, "secret1")
        click(R.id.startup_auth_authorize_btn)
        // Checked right after the click: sign-in did not navigate.
        assertEquals("authFragment", run.currentDestinationName())
        // The forgot-password link works even while the form is invalid.
        click(R.id.startup_auth_forgot_psw_tv)
        assertTrue(run.runUntil { run.currentDestinationName() == "forgotPasswordFragment" })
    }

    @Test
    fun registrationWithAcceptedTermsLandsOnTheTour() {
        openAuth()
        click(R.id.startup_auth_registration_tv)
        assertTrue(run.runUntil { run.currentDestinationName() == "registrationFragment" })
        // The r prefix marks an address that is not made beforehand; registration creates this
        // account.
        val email = "r${UUID.randomUUID().toString().take(8)}@mail.example"
        type(R.id.startup_registration_email_field, email)
        type(R.id.startup_registration_psw_field, "secret1")
        type(R.id.startup_registration_psw_repeat_field, "secret1")
        // the terms are not accepted yet: submit does nothing
        click(R.id.startup_registration_register_btn)
        assertEquals("registrationFragment", run.currentDestinationName())
        // Ticking the terms checkbox is what lets the same submit go through.
        click(R.id.startup_registration_agree_cb)
        click(R.id.startup_registration_register_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "appBenefitsFragment" })
        // the account exists in the sign-in service now
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").result.user != null)
    }

    @Test
    fun forgotPasswordSendsTheResetMailAndReturnsToSignIn() {
        val email = account("secret1")
        openAuth()
        type(R.id.startup_auth_email_field, email)
        // Opens forgot password with the e-mail typed but no password.
        click(R.id.startup_auth_forgot_psw_tv)
        assertTrue(run.runUntil { run.currentDestinationName() == "forgotPasswordFragment" })
        // the e-mail typed on sign-in is carried over
        assertEquals(email, run.activity.findViewById<TextInputLayout>(R.id.startup_forgot_psw_email_field)!!.editText!!.text.toString())
        // Sending the reset mail returns to sign-in.
        click(R.id.startup_forgot_psw_send_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "authFragment" })
    }

    @Test
    fun tourNextMarksTheTourSeenAndLeadsToDemographic() {
        val email = account("secret1")
        openAuth()
        type(R.id.startup_auth_email_field, email)
        type(R.id.startup_auth_psw_field, "secret1")
        click(R.id.startup_auth_authorize_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "appBenefitsFragment" })
        val pager = run.activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.startup_benefits_view_pager)!!
        // The tour has three pages, yet one dot_btn click from the first page leads on to the
        // profile form.
        assertEquals(3, pager.adapter!!.itemCount)
        click(R.id.dot_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "demographicFragment" })
        // tourScreenViewed is read with false as default, so it must have been stored as true.
        assertTrue(run.activity.getSharedPreferences("ralleno.esd.bag", 0).getBoolean("tourScreenViewed", false))
    }

    @Test
    fun createdProfileIsSentAndLandsOnTheFeed() {
        val email = account("secret1")
        openAuth()
        type(R.id.startup_auth_email_field, email)
        type(R.id.startup_auth_psw_field, "secret1")
        click(R.id.startup_auth_authorize_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "appBenefitsFragment" })
        click(R.id.dot_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "demographicFragment" })

        type(R.id.startup_demographic_name_field, "Anna")
        type(R.id.startup_demographic_city_field, "Berlin")
        // birth date through the date picker
        run.activity.findViewById<TextInputLayout>(R.id.startup_demographic_birthday_field)!!.editText!!.performClick()
        run.runUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so 2 is March: the date is 5 March 1990, shown below as
        // 05.03.1990.
        picker.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.runUntil { true }
        // gender "male" and a country picked from the list
        run.activity.findViewById<MaterialSpinner>(R.id.startup_demographic_gender_spinner)!!.setSelection(1)
        val country = run.activity.findViewById<AutoCompleteTextView>(R.id.startup_demographic_country_actv)!!
        // The country adapter may be filled later, so the test waits for items.
        assertTrue(run.runUntil { country.adapter != null && country.adapter.count > 0 })
        country.setText("Germany")
        // the pick from the drop-down list (its list view shows the country adapter)
        val list = android.widget.ListView(run.activity).apply { adapter = country.adapter }
        val germany = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Germany" }
        // The drop-down is never opened. A ListView over the country adapter is passed to the
        // click listener with Germany's position, as a real pick would be.
        country.onItemClickListener.onItemClick(list, null, germany, germany.toLong())
        run.runUntil { true }
        // The picked date is shown as day.month.year with two-digit day and month.
        assertEquals("05.03.1990", run.activity.findViewById<TextInputLayout>(R.id.startup_demographic_birthday_field)!!.editText!!.text.toString())

        click(R.id.startup_demographic_done_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "feedFragment" })
        val prefs = run.activity.getSharedPreferences("ralleno.esd.bag", 0)
        // profileFilled is read with false as default, so the app must have stored true.
        assertTrue(prefs.getBoolean("profileFilled", false))
        // the backend holds the profile as sent (country as its code, church left out)
        val url = java.net.URL(run.server.baseUrl().trimEnd('/') + "/profiles/" + prefs.getString("userId", null))
        val body = (url.openConnection() as java.net.HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer " + prefs.getString("accessToken", null))
            inputStream.bufferedReader().readText()
        }
        val profile = com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonObject("core")
        assertEquals("Anna", profile.get("firstName").asString)
        assertEquals("male", profile.get("gender").asString)
        // Germany is sent as the code DE.
        assertEquals("DE", profile.get("countryId").asString)
        assertEquals("Berlin", profile.get("city").asString)
        // Only the date part before T is checked, so the time and zone the app sends do not
        // matter.
        assertTrue(profile.get("birthDate").asString.startsWith("1990-03-05T"))
        // No church was entered, and the field is absent from the stored profile.
        assertTrue(!profile.has("church"))
    }
}
