/*
 * Follows a user from welcome through e-mail sign-in to registration. There it finds the
 * TermsOfUseSpan among the consent text's ClickableSpans and calls its onClick directly. It checks
 * that the terms page opens with its toolbar title, then presses the toolbar's button and expects
 * registration again. The test owns one StartRun, closed after it.
 */
package start

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.registration.ui.TermsOfUseSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralleno.esd.bag.R

/**
 * The terms of use page reached as a user does: welcome → e-mail sign-in → registration,
 * the "terms of use" link of the consent text opens the page titled for it; up goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PrivacyAndTermsTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    /**
     * Clicks by id, then calls runUntil once with a condition that already holds.
     */
    private fun click(id: Int) {
        run.activity.findViewById<android.view.View>(id)!!.performClick()
        run.runUntil { true }
    }

    @Test
    fun registrationTermsLinkOpensTheTermsPageAndUpGoesBack() {
        run.launch()
        click(R.id.startup_welcome_email_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "authFragment" })
        click(R.id.startup_auth_registration_tv)
        assertTrue(run.runUntil { run.currentDestinationName() == "registrationFragment" })

        val agree = run.activity.findViewById<TextView>(R.id.startup_registration_agree_tv)!!
        // single throws unless exactly one span is a TermsOfUseSpan.
        val spans = (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)
        spans.single { it is TermsOfUseSpan }.onClick(agree)
        assertTrue(run.runUntil { run.currentDestinationName() == "privacyAndTermsFragment" })
        val toolbar = run.activity.findViewById<Toolbar>(R.id.web_page_tb)!!
        assertEquals("Terms of use", toolbar.title.toString())

        // Takes the first toolbar child that has a content description or is an ImageButton.
        // Clicking it must return to registration.
        run.activity.findViewById<Toolbar>(R.id.web_page_tb)!!.let { tb ->
            (0 until tb.childCount).map { tb.getChildAt(it) }
                .first { it.contentDescription != null || it is android.widget.ImageButton }.performClick()
        }
        assertTrue(run.runUntil { run.currentDestinationName() == "registrationFragment" })
    }
}
