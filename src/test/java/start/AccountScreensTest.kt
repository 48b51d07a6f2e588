/*
 * Drives the app from its start in Robolectric through three areas: the about page, the
 * change-password screen opened by the reset mail's deep link, and profile creation with its photo
 * sheet, gender popup and camera permission. Each test gets a fresh StartRun, which is closed
 * after the test. Helpers click or type on views by id, then poll run.runUntil for the expected
 * destination name, toast or dialog. Accounts are made in FirebaseAuth under a random e-mail and
 * signed out, so the app starts on welcome. The profile test ends by reading the stored profile
 * back from run.server over HTTP.
 */
package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.MainActivity
import java.io.File
import java.util.UUID

/**
 * About the app, the startup change-password screen reached from the reset e-mail's link and
 * the profile photo of the profile creation with its gender spinner, each from the app's
 * start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountScreensTest {

    /**
     * JUnit builds a new test instance for each test method, so no two tests share this run or its
     * activity.
     */
    private val run = StartRun()

    /**
     * Runs after every test, whether it passed or failed, so each run is closed before the next
     * test launches its own.
     */
    @After
    fun tearDown() = run.close()

    /**
     * The view must exist in the current activity, or the !! fails the test. After the click,
     * runUntil is called once with a condition that already holds, before the test goes on.
     */
    private fun click(id: Int) {
        run.activity.findViewById<View>(id)!!.performClick()
        run.runUntil { true }
    }

    /**
     * Writes the text straight into the EditText inside the TextInputLayout with this id. Nothing
     * here runs the looper.
     */
    private fun type(fieldId: Int, text: String) {
        (run.activity.findViewById<TextInputLayout>(fieldId)!!.editText as EditText).setText(text)
    }

    /**
     * Takes the toolbar's first ImageButton child. Tests press it to go back on the start side and
     * to open the drawer in the main part. first throws if the toolbar has no ImageButton.
     */
    private fun toolbarButton() = run.activity.findViewById<Toolbar>(R.id.web_page_tb)!!.let { tb ->
        (0 until tb.childCount).map { tb.getChildAt(it) }.first { it is ImageButton }
    }

    private fun account(password: String): String {
        val email = "u${UUID.randomUUID().toString().take(8)}@mail.example"
        // .result reads the task's outcome without waiting, so this relies on the task having
        // completed by now. Task.getResult throws if it has not.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).result
        // Signing out makes the later launch start with no signed-in user, as a new visitor would.
        FirebaseAuth.getInstance().signOut()
        return email
    }

    /** Draws the screen once its transition has run. */
    private fun screen(name: String) {
        // The condition turns true only once the wall clock passes start + 1500 ms, so runUntil
        // keeps going that long. A call at t ms ends after t + 1500.
        val end = System.currentTimeMillis() + 1500
        run.runUntil { System.currentTimeMillis() > end }
        // The path is relative to the working directory of the test run.
        run.writeScreen(File("target/screens/$name.png"))
    }

    /**
     * Returns runUntil's answer, so callers assert it. Only the latest toast is compared, so an
     * older toast with the same text no longer counts once another has replaced it.
     */
    private fun toastShown(text: String) = run.runUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun aboutOpensFromWelcomeAndFromTheDrawer() {
        run.launch()
        // On welcome, startup_welcome_terms_tv leads to aboutAppFragment in the start part.
        click(R.id.startup_welcome_terms_tv)
        assertTrue(run.runUntil { run.currentDestinationName() == "aboutAppFragment" })
        assertEquals("About the project", run.activity.findViewById<Toolbar>(R.id.web_page_tb)!!.title.toString())
        screen("about_app")
        // Up from the about page returns to welcome.
        toolbarButton().performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "welcomeFragment" })

        // Selects the drawer item with identifier 11 and fires its listener (the true argument).
        // It must reach aboutAppFragmentMainGraph, a different destination name from the one
        // reached from welcome.
        run.activity.binding.drawer.setSelection(11L, true)
        assertTrue(run.runUntil { run.currentDestinationName() == "aboutAppFragmentMainGraph" })
        // in the main part: the avatar is shown and the toolbar's button opens the drawer
        assertEquals(View.VISIBLE, run.activity.findViewById<View>(R.id.common_progress_avatar_iv)!!.visibility)
        // In the main part the same toolbar button opens the start-side drawer instead of going
        // back.
        toolbarButton().performClick()
        assertTrue(run.runUntil { run.activity.binding.root.isDrawerOpen(GravityCompat.START) })
    }

    /** Forgot password sends the e-mail; its link opens the change-password screen. */
    private fun openResetMailLink(email: String) {
        run.launch()
        click(R.id.startup_welcome_email_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "authFragment" })
        type(R.id.startup_auth_email_field, email)
        click(R.id.startup_auth_forgot_psw_tv)
        assertTrue(run.runUntil { run.currentDestinationName() == "forgotPasswordFragment" })
        click(R.id.startup_forgot_psw_send_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "authFragment" })
        // The first activity is taken down through pause, stop and destroy before a new one is
        // built, as when the user leaves the app and taps the mail's link later.
        run.controller.pause().stop().destroy()
        // A new MainActivity gets an ACTION_VIEW intent for the changePassword link. setup runs it
        // through create, start and resume, and it must land on changePasswordFragment.
        run.controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("ralleno.esd.bag://changePassword"))).setup()
        assertTrue(run.runUntil { run.currentDestinationName() == "changePasswordFragment" })
    }

    @Test
    fun passwordFromTheResetMailSetsTheNewPassword() {
        val email = account("secret1")
        openResetMailLink(email)
        screen("change_password")
        // resetCodeSentTo gives the code sent to this address. The !! fails the test if no code
        // was sent.
        type(R.id.startup_change_psw_from_email_field, FirebaseAuth.getInstance().resetCodeSentTo(email)!!)
        type(R.id.startup_change_psw_new_psw_field, "secret9")
        type(R.id.startup_change_psw_new_psw_repeat_field, "secret9")
        click(R.id.startup_change_psw_change_psw_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "authFragment" })
        assertTrue(toastShown("Your password has been changed"))
        // isSuccessful is read without waiting, so the task must already be done. The new password
        // signs in.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret9").isSuccessful)
    }

    @Test
    fun wrongPasswordFromTheMailAndBrokenRulesShowTheirErrors() {
        val email = account("secret1")
        openResetMailLink(email)
        // Returns the error under the field with this id, or null when the field shows none.
        fun error(id: Int) = run.activity.findViewById<TextInputLayout>(id)!!.error?.toString()
        // The mail code 000000x is made up. The new password abc has 3 characters, under the
        // minimum of 6, so the length error appears.
        type(R.id.startup_change_psw_from_email_field, "000000x")
        type(R.id.startup_change_psw_new_psw_field, "abc")
        type(R.id.startup_change_psw_new_psw_repeat_field, "abc")
        click(R.id.startup_change_psw_change_psw_btn)
        assertTrue(run.runUntil { error(R.id.startup_change_psw_new_psw_field) != null })
        assertEquals("The password must be at least 6 characters long", error(R.id.startup_change_psw_new_psw_field))
        type(R.id.startup_change_psw_new_psw_field, "secret9")
        // The new password is now long enough, but the repeat differs. The mismatch error moves to
        // the repeat field and the length error clears.
        type(R.id.startup_change_psw_new_psw_repeat_field, "secret8")
        click(R.id.startup_change_psw_change_psw_btn)
        assertTrue(run.runUntil { error(R.id.startup_change_psw_new_psw_repeat_field) != null })
        assertEquals("The passwords do not match", error(R.id.startup_change_psw_new_psw_repeat_field))
        assertNull(error(R.id.startup_change_psw_new_psw_field))
        // the rules hold now: the wrong password from the e-mail is refused, the old password stays
        type(R.id.startup_change_psw_new_psw_repeat_field, "secret9")
        click(R.id.startup_change_psw_change_psw_btn)
        assertTrue(toastShown("The e-mail or password is wrong"))
        // A refused code keeps the user on the change screen.
        assertEquals("changePasswordFragment", run.currentDestinationName())
        // The old password still signs in, so the refused change altered nothing.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").isSuccessful)
    }

    /** A new e-mail user signs in and passes the tour: the profile creation is shown. */
    private fun openDemographic() {
        val email = account("secret1")
        run.launch()
        click(R.id.startup_welcome_email_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "authFragment" })
        type(R.id.startup_auth_email_field, email)
        type(R.id.startup_auth_psw_field, "secret1")
        // This user has no profile yet, so sign-in leads to the tour first. dot_btn then moves on
        // to the profile form.
        click(R.id.startup_auth_authorize_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "appBenefitsFragment" })
        click(R.id.dot_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "demographicFragment" })
    }

    /**
     * Taps the avatar to open the photo sheet and waits until the newest dialog holds the option
     * with this id. It then clicks that option and gives the app one runUntil pass. The sheet is
     * looked up through ShadowDialog.getLatestDialog, so it must be the most recent dialog shown.
     */
    private fun photoSheetOption(id: Int) {
        click(R.id.startup_demographic_user_avatar_iv)
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        run.runUntil { true }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen for a look
    fun photoFromTheGalleryIsShownSentWithTheProfileAndCanBeDeleted() {
        openDemographic()
        photoSheetOption(R.id.change_photo_gallery_tv)
        // This is a var because the polling lambda below assigns it.
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult takes the next recorded start off Robolectric's queue, so
        // polling stops at the first started-for-result request.
        assertTrue(run.runUntil { pick = shadowOf(run.activity).nextStartedActivityForResult; pick != null })
        assertEquals(Intent.ACTION_PICK, pick!!.intent.action)
        // the gallery answers with a picture
        val picture = File(run.activity.cacheDir, "picked.jpg")
        // Writes an 8×8 ARGB bitmap as a JPEG at quality 90, to come back as the gallery's answer.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result is matched to the pick request by its intent. It carries RESULT_OK and a file
        // Uri.
        shadowOf(run.activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val avatarFile = File(run.activity.externalCacheDir, "user_avatar.jpg")
        // The picture is copied to user_avatar.jpg in the external cache. Equal lengths show the
        // copy has finished, not just begun.
        assertTrue(run.runUntil { avatarFile.length() == picture.length() })
        screen("demographic_photo")

        // deleted from the sheet, then picked again and sent with the profile
        photoSheetOption(R.id.change_photo_delete_tv)
        // Checked right after the sheet click, with no polling: the delete removes the file by
        // then.
        assertFalse(avatarFile.exists())
        photoSheetOption(R.id.change_photo_gallery_tv)
        // The first request was already taken off the queue, so this finds the new pick.
        assertTrue(run.runUntil { pick = shadowOf(run.activity).nextStartedActivityForResult; pick != null })
        shadowOf(run.activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertTrue(run.runUntil { avatarFile.exists() })

        type(R.id.startup_demographic_name_field, "Anna")
        type(R.id.startup_demographic_city_field, "Berlin")
        // Clicking the birthday field opens a DatePickerDialog. Its positive button accepts the
        // date the picker shows.
        run.activity.findViewById<TextInputLayout>(R.id.startup_demographic_birthday_field)!!.editText!!.performClick()
        run.runUntil { ShadowDialog.getLatestDialog() is android.app.DatePickerDialog }
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // the gender picked from the spinner's popup
        val gender = run.activity.findViewById<ralleno.esd.ssplus.core.ui.widget.MaterialSpinner>(R.id.startup_demographic_gender_spinner)!!
        // The popup opens from the spinner's edit text. The cast below fails the test if the popup
        // is not a ListPopupWindow.
        gender.editText.performClick()
        val popup = gender.popup as androidx.appcompat.widget.ListPopupWindow
        assertTrue(run.runUntil { popup.isShowing && popup.listView != null })
        // A click at list position 1 must put Male in the field and close the popup.
        popup.listView!!.performItemClick(null, 1, 1L)
        assertEquals("Male", gender.editText.text.toString())
        assertFalse(popup.isShowing)
        val country = run.activity.findViewById<android.widget.AutoCompleteTextView>(R.id.startup_demographic_country_actv)!!
        // The country adapter may be filled later, so the test waits until it has items.
        assertTrue(run.runUntil { country.adapter != null && country.adapter.count > 0 })
        country.setText("Germany")
        val list = android.widget.ListView(run.activity).apply { adapter = country.adapter }
        val germany = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Germany" }
        // The drop-down is never opened. Instead, a ListView over the same adapter is passed to
        // the click listener with Germany's position, as a pick from the list would be.
        country.onItemClickListener.onItemClick(list, null, germany, germany.toLong())
        click(R.id.startup_demographic_done_btn)
        assertTrue(run.runUntil { run.currentDestinationName() == "feedFragment" })
        // the backend holds the uploaded photo as the profile's avatar
        val prefs = run.activity.getSharedPreferences("ralleno.esd.bag", 0)
        // Reads the profile straight from run.server at /profiles/<userId>, using the access token
        // the app saved. The check sees what the backend stored, not what the screen shows.
        val url = java.net.URL(run.server.baseUrl().trimEnd('/') + "/profiles/" + prefs.getString("userId", null))
        val body = (url.openConnection() as java.net.HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer " + prefs.getString("accessToken", null))
            inputStream.bufferedReader().readText()
        }
        val avatar = com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonObject("core").getAsJsonObject("avatar")
        // An avatar id other than the word empty shows that a photo was attached to the profile.
        assertNotEquals("empty", avatar.get("id").asString)
        // The popup's Male pick reaches the backend as lowercase male.
        assertEquals("male", com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonObject("core").get("gender").asString)
    }

    @Test
    fun refusedCameraPermissionOffersTheSettingsAndTakesNoPhoto() {
        openDemographic()
        // Choosing the camera first asks for a runtime permission.
        photoSheetOption(R.id.change_photo_camera_tv)
        val shadow = shadowOf(run.activity)
        // Waits until Robolectric has recorded a permission request, which holds its request code
        // and the permissions asked for.
        assertTrue(run.runUntil { shadow.lastRequestedPermission != null })
        val asked = shadow.lastRequestedPermission
        // CAMERA is the only permission asked for.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The denial is passed straight to onRequestPermissionsResult with the request's own code,
        // as the system would deliver it.
        run.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The camera permission is denied. You can allow it in the app settings.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // the permission was asked for; no camera was started
        assertTrue(generateSequence { shadow.nextStartedActivityForResult }.none { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE })
        // No avatar file was written.
        assertFalse(File(run.activity.externalCacheDir, "user_avatar.jpg").exists())
    }
}
