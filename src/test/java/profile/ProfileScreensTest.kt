package profile

import android.view.View
import android.widget.TextView
import app.auth.token.ProfileCore
import app.auth.token.UpdateProfileRequest
import app.di.AppComponent
import app.di.AppModule
import app.profile.repo.ProfileRepo
import app.readings.days.CalendarViewModel
import app.readings.days.listBookmarkDayContinuation
import app.readings.days.listFetchDaysContinuation
import app.readings.repo.ReadingsRepo
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType
import org.junit.Assert.assertFalse
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.bag.R
import ralleno.esd.ssplus.App
import start.StartRun
import java.io.File
import java.util.UUID

/**
 * The profile area from the start (P1–P3, S4, S6): a signed-in user with a filled profile opens the
 * drawer's Profile (13) or Settings (14) item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileScreensTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    /** A signed-in e-mail user whose profile is on the backend stand-in; the app's repositories through a second graph. */
    private fun signedInUser(name: String = "Anna"): ProfileRepo {
        val email = "u${UUID.randomUUID().toString().take(8)}@mail.example"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").result
        FirebaseAuth.getInstance().signOut()
        val repo = AppComponent(AppModule(), RuntimeEnvironment.getApplication() as App, null).profileRepoProvider.get() as ProfileRepo
        runBlocking {
            repo.firebaseLoginWithCredentials(email, "secret1")
            repo.updateProfile(UpdateProfileRequest(ProfileCore(name, null, "1990-03-05T00:00:00.000Z", "female", "DE", "Berlin", null)))
        }
        repo.tourScreenViewed = true
        repo.profileFilled = true
        return repo
    }

    private fun drawerItem(identifier: Long) {
        run.activity.runOnUiThread { run.activity.binding.drawer.setSelection(identifier, true) }
        run.runUntil { true }
    }

    private fun view(id: Int): View? = run.activity.window.decorView.findViewById(id)

    @Test
    fun drawerProfileShowsNameAndProgressTabAndSettingsOpensSecondTab() {
        signedInUser("Anna")
        run.launch()
        drawerItem(13)
        assertTrue(run.runUntil { (view(R.id.profile_name_tv) as TextView?)?.text?.toString() == "Anna" })
        assertEquals("profileFragment", run.currentDestinationName())
        val tabs = view(R.id.profile_tb_tabs) as TabLayout
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(listOf("Progress", "Settings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        run.writeScreen(File("target/screens/profile_progress.png"))

        drawerItem(14)
        assertTrue(run.runUntil { (view(R.id.profile_tb_tabs) as TabLayout?)?.selectedTabPosition == 1 && view(R.id.profile_settings_edit_account_btn)?.isShown == true })
        run.writeScreen(File("target/screens/profile_settings.png"))
    }

    /** The signed-in user's profile as the backend stand-in holds it. */
    private fun backendProfile(): String {
        val prefs = run.activity.getSharedPreferences("ralleno.esd.bag", 0)
        val url = java.net.URL(run.server.baseUrl().trimEnd('/') + "/profiles/" + prefs.getString("userId", null))
        return (url.openConnection() as java.net.HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer " + prefs.getString("accessToken", null))
            inputStream.bufferedReader().readText()
        }
    }

    @Test
    fun logoutFromTheProfileReturnsToWelcomeAndClearsTheAccount() {
        signedInUser()
        run.launch()
        drawerItem(13)
        assertTrue(run.runUntil { view(R.id.profile_logout_iv) != null })
        view(R.id.profile_logout_iv)!!.performClick()
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "welcomeFragment" })
        val prefs = run.activity.getSharedPreferences("ralleno.esd.bag", 0)
        assertFalse(prefs.getBoolean("userLoggedIn", false))
        assertFalse(prefs.getBoolean("profileFilled", false))
    }

    @Test
    fun bookmarkedReadingDayIsListedOpensItsDayAndIsRemovedLocallyAndOnTheBackend() {
        val repo = signedInUser()
        run.launch()
        // a morning reading day bookmarked as the readings area does it
        val component = AppComponent(AppModule(), run.activity.application as App, null)
        val calendar = component.viewModelFactories()[CalendarViewModel::class.java]!!.get() as CalendarViewModel
        calendar.month = 0
        runBlocking {
            (component.readingsRepoProvider.get() as ReadingsRepo).fetchReadingList()
            calendar.listFetchDaysContinuation(Reading("m-2026", "Morning Light", "A. Ivanenko", ReadingType.MORNING, 2026, Reading.Lang.UK, null, 0L))
            calendar.listBookmarkDayContinuation(calendar.days.value!![1])
            repo.updateProfileLearning()
        }
        assertTrue(backendProfile().contains("m-2026-0102"))

        drawerItem(13)
        val list = { view(R.id.profile_user_progress_morning_readings_rv) as RecyclerView? }
        assertTrue(run.runUntil { (list()?.adapter?.itemCount ?: 0) == 1 && list()!!.childCount == 1 })
        assertTrue((view(R.id.profile_user_progress_morning_readings_cv) as CardView).isShown)
        assertFalse(view(R.id.view_stub_empty_bookmarks)!!.isShown)

        // a tap opens the bookmarked day (the day screen belongs to the readings area: where its class is not in
        // this build yet, the destination shows a plain fragment so that the navigation itself can be checked)
        val day = run.navController.graph.findNode(R.id.readingDayFragment) as androidx.navigation.fragment.FragmentNavigator.Destination
        if (runCatching { Class.forName(day.className) }.isFailure) day.setClassName(androidx.fragment.app.Fragment::class.java.name)
        list()!!.getChildAt(0).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "readingDayFragment" })
        val args = run.navController.currentBackStackEntry!!.arguments!!
        assertEquals("m-2026-0102", args.getString("readingDayId"))
        assertEquals(ReadingType.MORNING, args.get("readingType"))
        run.activity.runOnUiThread { run.navController.popBackStack() }
        assertTrue(run.runUntil { (list()?.childCount ?: 0) == 1 })

        list()!!.getChildAt(0).findViewById<View>(R.id.profile_user_progress_remove_bookmark_ib).performClick()
        assertTrue(run.runUntil { view(R.id.view_stub_empty_bookmarks)?.isShown == true })
        assertEquals(0, list()!!.adapter!!.itemCount)
        assertFalse(runBlocking { (component.readingsRepoProvider.get() as ReadingsRepo).isReadingDayBookmarked("m-2026-0102") })
        assertTrue(run.runUntil { !backendProfile().contains("m-2026-0102") })
    }
}
