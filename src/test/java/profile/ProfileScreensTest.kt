package profile

import android.view.View
import android.widget.TextView
import app.auth.token.ProfileCore
import app.auth.token.UpdateProfileRequest
import app.di.AppComponent
import app.di.AppModule
import app.profile.repo.ProfileRepo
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
}
