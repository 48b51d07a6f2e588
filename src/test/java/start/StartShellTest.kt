/*
 * Checks the start and the shell through StartRun's launched MainActivity. One test checks the
 * welcome screen and its button texts. Another rebuilds the splash view model on its own and
 * asserts its route for each stored account state. Two drive the side drawer by item identifier:
 * one to a screen, one to a logout confirmation. After logout, the welcome screen must be the only
 * back-stack entry.
 */
package start

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.lifecycle.viewModelScope
import org.robolectric.RuntimeEnvironment
import app.di.AppComponent
import app.di.AppModule
import app.startup.splash.SplashViewModelFactory
import app.startup.splash.startupChecksCoroutine
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ralleno.esd.bag.R
import ralleno.esd.ssplus.App
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.ui.widget.CustomButton

/**
 * The start and the shell through the manifest's App (its AppComponent) and MainActivity: the
 * splash's routing, the side drawer and the logout from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartShellTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun newUserLandsOnWelcomeWithTranslatedButtons() {
        run.launch()
        assertEquals("welcomeFragment", run.currentDestinationName())
        val root = run.activity.binding.root
        // The bottom navigation is expected to stay hidden on the welcome screen.
        assertEquals(View.GONE, run.activity.binding.bottomNav.visibility)
        val email = root.findViewById<CustomButton>(R.id.startup_welcome_email_btn)!!
        // Compares with the default-locale text, so a key shown untranslated would fail here.
        assertEquals("Sign in with e-mail", email.textView.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<CustomButton>(R.id.startup_welcome_google_btn)!!.visibility)
    }

    /** The splash's choice for each stored account state (StartupChecksCoroutine). */
    @Test
    fun splashRoutesBySignInTourAndProfile() {
        run.launch()
        // the action the splash takes for APP_BENEFITS leads to the app benefits' destination
        assertEquals(R.id.appBenefitsFragment, run.navController.graph.getAction(Destination.APP_BENEFITS.actionId)?.destinationId)
        val app = RuntimeEnvironment.getApplication() as App
        // A separate component over the running App supplies the profile repo provider the factory
        // needs.
        val component = AppComponent(AppModule(), app, null)
        val prefs = app.getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE)
        // Each call builds a new view model, starts its startup checks in the view model's scope
        // and runs the looper until a destination is posted. It returns null on timeout.
        fun route(): Destination? {
            val vm = SplashViewModelFactory(component.profileRepoProvider as javax.inject.Provider<app.profile.repo.ProfileRepo>).get()
            vm.viewModelScope.launch { vm.startupChecksCoroutine() }
            run.runUntil { vm.destinations.value != null }
            return vm.destinations.value
        }
        // With no flag stored the route is WELCOME. Each later step adds one flag: logged in gives
        // APP_BENEFITS, the tour adds DEMOGRAPHIC, and the profile gives MAIN.
        assertEquals(Destination.WELCOME, route())
        prefs.edit().putBoolean("userLoggedIn", true).commit()
        assertEquals(Destination.APP_BENEFITS, route())
        prefs.edit().putBoolean("tourScreenViewed", true).commit()
        assertEquals(Destination.DEMOGRAPHIC, route())
        prefs.edit().putBoolean("profileFilled", true).commit()
        assertEquals(Destination.MAIN, route())
    }

    @Test
    fun drawerOpensAndItemNavigates() {
        run.launch()
        val drawerLayout = run.activity.binding.root
        run.activity.openDrawer()
        run.runUntil { drawerLayout.isDrawerOpen(GravityCompat.START) }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
        // Selects the drawer item with identifier 15. The true argument also runs its click
        // handling, which is expected to navigate to privacy and terms.
        run.activity.binding.drawer.setSelection(15L, true)
        run.runUntil { run.currentDestinationName() == "privacyAndTermsFragmentMainGraph" }
        assertEquals("privacyAndTermsFragmentMainGraph", run.currentDestinationName())
    }

    @Test
    fun logoutFromDrawerReturnsToWelcome() {
        run.launch()
        // No flags are stored, so launch lands on welcome. Item 16 first moves away from it, so
        // the return to welcome is a real navigation.
        run.activity.binding.drawer.setSelection(16L, true)
        run.runUntil { run.currentDestinationName() == "privacyAndTermsFragmentMainGraph" }
        // Item 17 is expected to open a confirmation dialog, and the positive button confirms the
        // logout.
        run.activity.binding.drawer.setSelection(17L, true)
        run.runUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil { run.currentDestinationName() == "welcomeFragment" })
        // the welcome screen replaced the stack: back leaves nothing to pop to
        assertEquals(null, run.navController.previousBackStackEntry)
        // As on first launch, the bottom navigation is hidden on the welcome screen.
        assertEquals(View.GONE, run.activity.binding.bottomNav.visibility)
    }
}
