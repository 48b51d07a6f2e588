/*
 * Drives the profile area end to end. signedInUser creates a Firebase e-mail account, signs in
 * through a second AppComponent's ProfileRepo, writes the profile to the server and sets the local
 * flags. Only after that is the app launched, so it starts as a returning user. Screens are
 * reached through drawer items 13 and 14, the editing screen and its dialogs, and the tests check
 * both the views and what the server holds, read through backendProfile. online simulates network
 * changes by swapping the active NetworkInfo and calling each registered callback.
 */
package profile

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.auth.token.ProfileCore
import app.auth.token.UpdateProfileRequest
import app.di.AppComponent
import app.di.AppModule
import app.i18n2.I18n
import ralleno.esd.ssplus.core.ui.widget.MaterialSpinner
import app.profile.repo.ProfileRepo
import app.readings.days.CalendarViewModel
import app.readings.days.listBookmarkDayContinuation
import app.readings.days.listFetchDaysContinuation
import app.readings.repo.ReadingsRepo
import app.registration.result.ApiResult
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ralleno.esd.bag.R
import ralleno.esd.ssplus.App
import start.StartRun
import java.io.File
import java.util.UUID

/**
 * The profile area from the start: a signed-in user with a filled profile opens the
 * drawer's Profile (13) or Settings (14) item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileScreensTest {

    private val run = StartRun()

    /** The learning databases are process-wide singletons: each test's app opens its own. */
    @Before
    fun setUp() {
        // Clearing the static instance fields makes each database be built again for this test's
        // application; the field names differ between the classes ("INSTANCE" and "instance") and
        // must match each class's own field.
        org.robolectric.util.ReflectionHelpers.setStaticField(ralleno.esd.ssplus.components.bible.repo.BibleRoomDb::class.java, "INSTANCE", null)
        org.robolectric.util.ReflectionHelpers.setStaticField(ralleno.esd.ssplus.components.sschool.repo.SSchoolRoomDb::class.java, "instance", null)
        org.robolectric.util.ReflectionHelpers.setStaticField(ralleno.esd.ssplus.components.readings.repo.ReadingsRoomDb::class.java, "instance", null)
    }

    @After
    fun tearDown() = run.close()

    /** A signed-in e-mail user whose profile is on the backend stand-in; the app's repositories through a second graph. */
    private var email = ""

    /**
     * Returns the repository it used, so a test can keep calling the server as the same user.
     */
    private fun signedInUser(name: String = "Anna"): ProfileRepo {
        // A random eight-character prefix gives each test a new address, so creating the account
        // never meets one an earlier test has already registered.
        email = "u${UUID.randomUUID().toString().take(8)}@mail.example"
        // The account is created and then signed out at once, so the sign-in below goes through
        // the repository's own path.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").result
        FirebaseAuth.getInstance().signOut()
        val repo = AppComponent(AppModule(), RuntimeEnvironment.getApplication() as App, null).profileRepoProvider.get() as ProfileRepo
        runBlocking {
            repo.firebaseLoginWithCredentials(email, "secret1")
            // Puts the profile on the server with birth date 1990-03-05 and country DE, which the
            // editing screen later shows as 05.03.1990 and Germany.
            repo.updateProfile(UpdateProfileRequest(ProfileCore(name, null, "1990-03-05T00:00:00.000Z", "female", "DE", "Berlin", null)))
        }
        repo.tourScreenViewed = true
        repo.profileFilled = true
        return repo
    }

    /**
     * Selects the item on the UI thread with its click fired, then lets the run advance once;
     * callers still poll for the result, since the navigation may finish later.
     */
    private fun drawerItem(identifier: Long) {
        run.activity.runOnUiThread { run.activity.binding.drawer.setSelection(identifier, true) }
        run.runUntil { true }
    }

    private fun view(id: Int): View? = run.activity.window.decorView.findViewById(id)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screens for a look
    fun drawerProfileShowsNameAndProgressTabAndSettingsOpensSecondTab() {
        signedInUser("Anna")
        run.launch()
        // Item 13 opens the profile on its first tab.
        drawerItem(13)
        // The name is polled because it is filled in after the screen appears.
        assertTrue(run.runUntil { (view(R.id.profile_name_tv) as TextView?)?.text?.toString() == "Anna" })
        assertEquals("profileFragment", run.currentDestinationName())
        val tabs = view(R.id.profile_tb_tabs) as TabLayout
        // Tab 0 is selected when the profile is opened from item 13.
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(listOf("Progress", "Settings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        run.writeScreen(File("target/screens/profile_progress.png"))

        // Item 14 opens the same screen with tab 1 selected. The edit button being shown proves
        // the settings content is visible, not only the tab.
        drawerItem(14)
        assertTrue(run.runUntil { (view(R.id.profile_tb_tabs) as TabLayout?)?.selectedTabPosition == 1 && view(R.id.profile_settings_edit_account_btn)?.isShown == true })
        run.writeScreen(File("target/screens/profile_settings.png"))
        // the simplified lessons row is not open yet: a tap says so
        view(R.id.profile_settings_simple_ss_click_view)!!.performClick()
        // Read right after the click, with no wait.
        assertEquals("Interactive mode is coming soon", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The signed-in user's profile as the backend stand-in holds it. */
    private fun backendProfile(): String {
        // Mode 0 is MODE_PRIVATE.
        val prefs = run.activity.getSharedPreferences("ralleno.esd.bag", 0)
        // The user id and the access token come from the app's preferences, so the request is made
        // as the signed-in user.
        val url = java.net.URL(run.server.baseUrl().trimEnd('/') + "/profiles/" + prefs.getString("userId", null))
        return (url.openConnection() as java.net.HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer " + prefs.getString("accessToken", null))
            // Reading the body throws on an error status, which fails the calling test.
            inputStream.bufferedReader().readText()
        }
    }

    /**
     * The logout icon asks for confirmation in an AlertDialog, and its positive button confirms;
     * the helper ends on the welcome screen.
     */
    private fun logOutFromTheProfile() {
        drawerItem(13)
        assertTrue(run.runUntil { view(R.id.profile_logout_iv) != null })
        view(R.id.profile_logout_iv)!!.performClick()
        // The dialog is awaited because it appears after the click has been handled.
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "welcomeFragment" })
    }

    @Test
    fun logoutFromTheProfileReturnsToWelcomeAndClearsTheAccount() {
        signedInUser()
        run.launch()
        logOutFromTheProfile()
        val prefs = run.activity.getSharedPreferences("ralleno.esd.bag", 0)
        // Both flags are read with a default of false, so the check passes whether the key was
        // removed or set to false.
        assertFalse(prefs.getBoolean("userLoggedIn", false))
        assertFalse(prefs.getBoolean("profileFilled", false))
    }

    @Test
    fun signingInAgainAfterLogoutWithAPhotoLandsOnTheFeed() {
        val repo = signedInUser()
        // The file only needs some content for the upload; it is not a decodable image.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            // Reads the user id back from the server, uploads the file and stores the returned
            // avatar on the profile, so the account has a photo before the app starts.
            val userId = (repo.getCurrentProfile() as ApiResult.Success).value.id!!
            val avatar = (repo.uploadAvatar(userId, picture) as ApiResult.Success).value
            repo.updateProfile(UpdateProfileRequest(ProfileCore("Anna", avatar, null, null, "DE", "Berlin", null)))
        }
        run.launch()
        logOutFromTheProfile()
        // The welcome screen's e-mail button opens the sign-in form, which is then filled with the
        // same account's address and password.
        view(R.id.startup_welcome_email_btn)!!.performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "authFragment" })
        type(R.id.startup_auth_email_field, email)
        type(R.id.startup_auth_psw_field, "secret1")
        view(R.id.startup_auth_authorize_btn)!!.performClick()
        // Reaching the feed shows that a second sign-in with a photo on the profile takes the
        // returning-user path.
        assertTrue(run.runUntil { run.currentDestinationName() == "feedFragment" })
    }

    /**
     * Each field is a TextInputLayout, and the text goes into its inner EditText.
     */
    private fun field(id: Int) = view(id) as TextInputLayout

    /**
     * Focuses the field before setting its text, so checks tied to focus and text changes see a
     * real edit, then lets the run advance once.
     */
    private fun type(id: Int, text: String) {
        val edit = field(id).editText!!
        edit.requestFocus()
        edit.setText(text)
        run.runUntil { true }
    }

    /**
     * Opens editing from the settings tab and waits until the country field reads Germany. That
     * means the stored DE has been turned into its display name and the form is filled.
     */
    private fun openEditing() {
        drawerItem(14)
        assertTrue(run.runUntil { view(R.id.profile_settings_edit_account_btn)?.isShown == true })
        view(R.id.profile_settings_edit_account_btn)!!.performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "profileEditingFragment" })
        assertTrue(run.runUntil { field(R.id.country_layout).editText!!.text.toString() == "Germany" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen for a look
    fun editingShowsTheProfileAndSavesAnEditToTheBackend() {
        signedInUser("Anna")
        run.launch()
        openEditing()
        assertEquals("Anna", field(R.id.name_layout).editText!!.text.toString())
        assertEquals("Berlin", field(R.id.city_layout).editText!!.text.toString())
        // The stored birth date is shown as day.month.year.
        assertEquals("05.03.1990", field(R.id.birth_date_layout).editText!!.text.toString())
        // The hint is checked too, so the field carries its own label.
        assertEquals("Name", field(R.id.name_layout).hint.toString())
        run.writeScreen(File("target/screens/profile_editing.png"))

        type(R.id.name_layout, "Maria")
        type(R.id.city_layout, "Hamburg")
        // the birth date from the picker
        field(R.id.birth_date_layout).editText!!.performClick()
        // The birth date field opens a DatePickerDialog and does not take typed text.
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog() is android.app.DatePickerDialog })
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply { updateDate(1991, 6, 9) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // DatePicker months start at zero, so updateDate(1991, 6, 9) is 9 July 1991 and reads
        // 09.07.1991.
        assertTrue(run.runUntil { field(R.id.birth_date_layout).editText!!.text.toString() == "09.07.1991" })
        // The network is announced as up before the save, so the save goes straight to the server.
        online(true)
        view(R.id.save_button)!!.performClick()
        // Polled because the save is sent in the background.
        assertTrue(run.runUntil { backendProfile().contains("Maria") })
        val core = com.google.gson.JsonParser.parseString(backendProfile()).asJsonObject.getAsJsonObject("core")
        assertEquals("Hamburg", core.get("city").asString)
        // countryId stays DE, though only the name, the city and the date were edited.
        assertEquals("DE", core.get("countryId").asString)
        // Compared by prefix, so a time part after the date is allowed.
        assertTrue(core.get("birthDate").asString.startsWith("1991-07-09"))

        // leaving the screen releases its own connection watch, not the app's
        run.activity.runOnUiThread { run.navController.popBackStack() }
        assertTrue(run.runUntil { run.currentDestinationName() == "profileFragment" })
        // The app's callback belongs to its activity-wide connection helper, and it must still be
        // registered after the editing screen has closed.
        val appCallback = run.activity.viewModel.systemEventManager.connectivityHelper.networkCallback
        val cm = run.activity.getSystemService(android.net.ConnectivityManager::class.java)
        assertTrue(org.robolectric.Shadows.shadowOf(cm).networkCallbacks.contains(appCallback))
    }

    /**
     * The NetworkInfo that was active at the first call, kept so that going back online restores
     * the same object.
     */
    private var connectedNetwork: android.net.NetworkInfo? = null

    /** The network comes or goes, as the connectivity service would tell it. */
    private fun online(available: Boolean) {
        val cm = run.activity.getSystemService(android.net.ConnectivityManager::class.java)
        val shadow = org.robolectric.Shadows.shadowOf(cm)
        // Captured only once, so an offline call cannot replace it with null.
        if (connectedNetwork == null) connectedNetwork = cm.activeNetworkInfo
        // A null active NetworkInfo is what offline looks like to code that asks the
        // ConnectivityManager.
        shadow.setActiveNetworkInfo(if (available) connectedNetwork else null)
        val network = org.robolectric.shadows.ShadowNetwork.newInstance(1)
        // Every registered callback hears the change, the app's own and any screen's.
        shadow.networkCallbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
        run.runUntil { true }
    }

    /**
     * Opens the avatar's bottom sheet and taps the option with the given id once it is shown.
     */
    private fun photoSheetOption(id: Int) {
        view(R.id.profile_editing_user_avatar_iv)!!.performClick()
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(id)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        run.runUntil { true }
    }

    /** The sheet's gallery option; the gallery answers with [picture]. Returns the intent the screen started. */
    private fun pickFromGallery(picture: File): android.content.Intent {
        // The gallery option starts an activity for result.
        photoSheetOption(R.id.change_photo_gallery_tv)
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The assignment inside the condition keeps the started intent.
        // nextStartedActivityForResult takes it off the shadow's queue, so it can be read only
        // once.
        assertTrue(run.runUntil { pick = org.robolectric.Shadows.shadowOf(run.activity).nextStartedActivityForResult; pick != null })
        // Answers with RESULT_OK and a file URI for the picture, as a gallery would.
        org.robolectric.Shadows.shadowOf(run.activity).receiveResult(pick!!.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        return pick!!.intent
    }

    /**
     * Yields null when the server's profile core has no avatar object.
     */
    private fun backendAvatarId(): String? = com.google.gson.JsonParser.parseString(backendProfile()).asJsonObject
        .getAsJsonObject("core").getAsJsonObject("avatar")?.get("id")?.asString

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen for a look
    fun editingPhotoFromTheGalleryOrCameraIsUploadedAndDeletedOnlyOnline() {
        signedInUser("Anna")
        run.launch()
        openEditing()
        online(true)
        val picture = File(run.activity.cacheDir, "picked.jpg")
        // An 8 by 8 bitmap saved as JPEG gives the upload a real image file.
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        assertEquals(android.content.Intent.ACTION_PICK, pickFromGallery(picture).action)
        // Waits for an avatar id other than empty, the value the server holds when there is no
        // photo.
        assertTrue(run.runUntil { backendAvatarId().let { it != null && it != "empty" } })
        // The uploaded photo is also kept locally as user_avatar.jpg in the external cache.
        val avatarFile = File(run.activity.externalCacheDir, "user_avatar.jpg")
        assertTrue(avatarFile.exists())
        run.writeScreen(File("target/screens/profile_editing_photo.png"))

        // offline the photo stays, with the network message
        online(false)
        // Offline, the delete only shows the network message, and the local file stays.
        photoSheetOption(R.id.change_photo_delete_tv)
        assertEquals("No internet connection", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(avatarFile.exists())
        online(true)
        photoSheetOption(R.id.change_photo_delete_tv)
        // Online, the delete sets the server's avatar id to empty and removes the local file.
        assertTrue(run.runUntil { backendAvatarId() == "empty" && !avatarFile.exists() })

        // a photo from the camera, once the permission is granted
        val shadow = org.robolectric.Shadows.shadowOf(run.activity)
        // Declares a camera, so the camera option goes on to the permission request.
        org.robolectric.Shadows.shadowOf(run.activity.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true)
        photoSheetOption(R.id.change_photo_camera_tv)
        // The camera option first asks for the permission, before any capture intent.
        assertTrue(run.runUntil { shadow.lastRequestedPermission != null })
        val asked = shadow.lastRequestedPermission
        shadow.grantPermissions(android.Manifest.permission.CAMERA)
        // Grants the permission in the shadow, then hands the grant to the activity as the system
        // would.
        run.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        var capture: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(run.runUntil { capture = shadow.nextStartedActivityForResult; capture != null })
        // Only after the grant is the capture intent started.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture!!.intent.action)
        // The picture is copied to the local avatar path, where the screen reads the captured
        // photo; the capture result itself carries no data.
        picture.copyTo(avatarFile, overwrite = true)
        shadow.receiveResult(capture!!.intent, android.app.Activity.RESULT_OK, android.content.Intent())
        assertTrue(run.runUntil { backendAvatarId().let { it != null && it != "empty" } })
    }

    /** The network was up before the screen opened: the save and the photo go to the backend at once. */
    @Test
    fun photoChangedRightAfterASaveReachesTheBackend() {
        signedInUser("Anna")
        run.launch()
        openEditing()
        // The save is clicked, and a photo is picked right after without waiting for the save;
        // both must reach the server.
        type(R.id.name_layout, "Maria")
        view(R.id.save_button)!!.performClick()
        pickFromGallery(File(run.activity.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        // Waits for an avatar id other than cached together with the new name, so neither change
        // is lost to the other.
        assertTrue(run.runUntil { backendAvatarId().let { it != null && it != "cached" } && backendProfile().contains("Maria") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the dialog for a look
    fun changePasswordDialogChecksLengthAndRepetitionThenChangesItAndLogsOut() {
        signedInUser("Anna")
        run.launch()
        openEditing()
        view(R.id.change_password_button)!!.performClick()
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.change_password_field)?.isShown == true })
        val dialog = ShadowDialog.getLatestDialog()
        val password = dialog.findViewById<TextInputLayout>(R.id.change_password_field)
        val repeat = dialog.findViewById<TextInputLayout>(R.id.change_password_repeat_field)
        // Focus comes first, so the check applies to this field.
        password.editText!!.requestFocus()
        password.editText!!.setText("abc")
        // Three characters give the length error.
        assertTrue(run.runUntil { password.error?.toString() == "The password must be at least 6 characters long" })
        run.writeScreen(File("target/screens/profile_change_password.png"), dialog.window!!)
        password.editText!!.setText("secret2")
        repeat.editText!!.requestFocus()
        // A different repetition gives the match error.
        repeat.editText!!.setText("secret3")
        assertTrue(run.runUntil { repeat.error?.toString() == "The passwords do not match" })
        // With equal fields, the password is changed and the app logs out to the welcome screen
        // without any further tap.
        repeat.editText!!.setText("secret2")
        assertTrue(run.runUntil { run.currentDestinationName() == "welcomeFragment" })
        assertFalse(dialog.isShowing)
        // Signing in with the new password works, so the change reached Firebase.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret2").isSuccessful)
    }

    @Test
    fun editingSavedOfflineStaysPendingAndIsSentWhenTheConnectionReturns() {
        signedInUser("Anna")
        run.launch()
        openEditing()
        // The network goes down before the edit is saved.
        online(false)
        type(R.id.name_layout, "Maria")
        view(R.id.save_button)!!.performClick()
        val prefs = run.activity.getSharedPreferences("ralleno.esd.bag", 0)
        // The save is kept locally with the pending flag set.
        assertTrue(run.runUntil { prefs.getBoolean("hasPendingProfileUpdate", false) })
        // The server still holds the old name.
        assertTrue(backendProfile().contains("Anna"))
        // When the connection returns, the pending profile is sent.
        online(true)
        assertTrue(run.runUntil { backendProfile().contains("Maria") })
        assertTrue(run.runUntil { !prefs.getBoolean("hasPendingProfileUpdate", true) })
    }

    @Test
    fun invalidNameCityAndCountryShowTheirErrorsAndNothingIsSent() {
        signedInUser("Anna")
        run.launch()
        openEditing()
        // Empty name and city, and then a country that is not in the list.
        type(R.id.name_layout, "")
        type(R.id.city_layout, "")
        (view(R.id.country_input) as TextView).let { it.requestFocus(); it.text = "Atlantis" }
        run.runUntil { true }
        view(R.id.save_button)!!.performClick()
        run.runUntil { true }
        // Each invalid field shows its own message.
        assertEquals("Enter your name", field(R.id.name_layout).error.toString())
        assertEquals("Enter your city", field(R.id.city_layout).error.toString())
        assertEquals("Choose a country from the list", field(R.id.country_layout).error.toString())
        // Invalid input keeps the screen open.
        assertEquals("profileEditingFragment", run.currentDestinationName())

        (view(R.id.country_input) as TextView).text = ""
        view(R.id.save_button)!!.performClick()
        run.runUntil { true }
        // An empty country gets a different message than an unknown one.
        assertEquals("Choose your country", field(R.id.country_layout).error.toString())
        // The server still holds the old name, so nothing was sent.
        assertTrue(backendProfile().contains("Anna"))
    }

    /**
     * I18n's static INSTANCE field, reached by reflection so that the language test can clear the
     * singleton around its starts.
     */
    private val i18nInstance = I18n::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen for a look
    fun languageChosenInSettingsRelabelsAtOnceAndIsKeptForTheNextStart() {
        // a fresh I18n for this start, refreshed from the backend stand-in (English and Ukrainian)
        i18nInstance.set(null, null)
        signedInUser("Anna")
        run.launch()
        // Waits until the language list has been refreshed to two entries.
        assertTrue(run.runUntil { (i18nInstance.get(null) as I18n).getAllLanguages().size == 2 })
        drawerItem(14)
        assertTrue(run.runUntil { view(R.id.profile_settings_language_spinner)?.isShown == true })
        val spinner = view(R.id.profile_settings_language_spinner) as MaterialSpinner
        // A click on the spinner's text field opens its popup.
        spinner.editText.performClick()
        val popup = spinner.popup as androidx.appcompat.widget.ListPopupWindow
        assertTrue(run.runUntil { popup.isShowing && popup.listView != null })
        // Picks position 1, the second language.
        popup.listView!!.performItemClick(null, 1, 1L)
        // The drawer's home item has identifier 1, and its label is read from the drawer adapter.
        fun homeItem() = run.activity.binding.drawer.itemAdapter.adapterItems
            .filterIsInstance<com.mikepenz.materialdrawer.model.PrimaryDrawerItem>().first { it.identifier == 1L }.name?.textString.toString()
        // The label changes without a restart.
        assertTrue(run.runUntil { homeItem() == "Головна" })
        // The bottom navigation is relabelled as well.
        assertEquals("Головна", run.activity.binding.bottomNav.menu.findItem(R.id.feedFragment).title.toString())
        // The profile stays on tab 1 while its tab labels change.
        assertTrue(run.runUntil { (view(R.id.profile_tb_tabs) as TabLayout?)?.let { it.selectedTabPosition == 1 && it.getTabAt(0)!!.text == "Прогрес" } == true })
        run.writeScreen(File("target/screens/profile_settings_uk.png"))
        // the next start reads the chosen language
        i18nInstance.set(null, null)
        // With the singleton cleared, loading I18n again must read the stored choice.
        assertEquals("Головна", app.di.I18nProvider.loadI18n(AppModule(), run.activity).t("home_nav_title"))
        // Cleared again, so later tests do not inherit this language.
        i18nInstance.set(null, null)
    }

    @Test
    fun settingsBibleTranslationRowOpensTheVersionsList() {
        signedInUser("Anna")
        run.launch()
        drawerItem(14)
        assertTrue(run.runUntil { view(R.id.profile_settings_bible_translation_cl)?.isShown == true })
        view(R.id.profile_settings_bible_translation_cl)!!.performClick()
        // The versions list sits three fragment levels below the host fragment, and it counts only
        // once its view exists.
        assertTrue(run.runUntil {
            run.activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment)!!.childFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .any { it is app.bible.ui.navigation.versions.BibleNavVersionsFragment && it.view != null }
        })
    }
    @Test
    fun bookmarkedReadingDayIsListedOpensItsDayAndIsRemovedLocallyAndOnTheBackend() {
        val repo = signedInUser()
        run.launch()
        // a morning reading day bookmarked as the readings area does it
        val component = AppComponent(AppModule(), run.activity.application as App, null)
        val calendar = component.viewModelFactories()[CalendarViewModel::class.java]!!.get() as CalendarViewModel
        // Month 0 is selected; days.value[1] below must then be the day with id m-2026-0102.
        calendar.month = 0
        runBlocking {
            (component.readingsRepoProvider.get() as ReadingsRepo).fetchReadingList()
            calendar.listFetchDaysContinuation(Reading("m-2026", "Morning Light", "A. Ivanenko", ReadingType.MORNING, 2026, Reading.Lang.UK, null, 0L))
            calendar.listBookmarkDayContinuation(calendar.days.value!![1])
            // Sends the learning data, with the bookmark, to the server.
            repo.updateProfileLearning()
        }
        assertTrue(backendProfile().contains("m-2026-0102"))

        drawerItem(13)
        val list = { view(R.id.profile_user_progress_morning_readings_rv) as RecyclerView? }
        // One adapter item and one laid-out row.
        assertTrue(run.runUntil { (list()?.adapter?.itemCount ?: 0) == 1 && list()!!.childCount == 1 })
        assertTrue((view(R.id.profile_user_progress_morning_readings_cv) as CardView).isShown)
        // The empty-bookmarks stub stays hidden while a bookmark exists.
        assertFalse(view(R.id.view_stub_empty_bookmarks)!!.isShown)

        // a tap opens the bookmarked day, whose screen binds the playback service as the OS would hand it
        val bindIntent = android.content.Intent(run.activity.application, ralleno.esd.ssplus.core.player.AudioPlaybackService::class.java)
        // Registers a real AudioPlaybackService binder for this bind intent, so the day screen's
        // bind gets a working connection.
        org.robolectric.Shadows.shadowOf(run.activity.application).setComponentNameAndServiceForBindServiceForIntent(bindIntent,
            android.content.ComponentName(run.activity.application, ralleno.esd.ssplus.core.player.AudioPlaybackService::class.java),
            org.robolectric.Robolectric.buildService(ralleno.esd.ssplus.core.player.AudioPlaybackService::class.java).create().get().onBind(bindIntent))
        list()!!.getChildAt(0).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "readingDayFragment" })
        val args = run.navController.currentBackStackEntry!!.arguments!!
        assertEquals("m-2026-0102", args.getString("readingDayId"))
        // The reading type travels as a navigation argument next to the day id.
        assertEquals(ReadingType.MORNING, args.get("readingType"))
        run.activity.runOnUiThread { run.navController.popBackStack() }
        // Polls until the list is laid out again after the return.
        assertTrue(run.runUntil { (list()?.childCount ?: 0) == 1 })

        list()!!.getChildAt(0).findViewById<View>(R.id.profile_user_progress_remove_bookmark_ib).performClick()
        // Removing the only bookmark brings the empty stub back.
        assertTrue(run.runUntil { view(R.id.view_stub_empty_bookmarks)?.isShown == true })
        assertEquals(0, list()!!.adapter!!.itemCount)
        // The bookmark is gone from the local store.
        assertFalse(runBlocking { (component.readingsRepoProvider.get() as ReadingsRepo).isReadingDayBookmarked("m-2026-0102") })
        // It is polled on the server too, because the removal is sent in the background.
        assertTrue(run.runUntil { !backendProfile().contains("m-2026-0102") })
    }
}
