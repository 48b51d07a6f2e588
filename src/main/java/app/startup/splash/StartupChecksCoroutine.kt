/*
 * Refreshes the token via profileRepo, then publishes the starting screen to destinations on the
 * main thread.
 */
package app.startup.splash

import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.components.startup.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashViewModel.startupChecksCoroutine() {

    profileRepo.refreshToken()

    // Pick the first screen on the main thread
    withContext(Dispatchers.Main) {
        // The first true flag wins, so profileFilled beats the others; WELCOME is chosen only when
        // all three are false.
        destinations.value = when {
            profileRepo.profileFilled -> Destination.MAIN
            profileRepo.tourScreenViewed -> Destination.DEMOGRAPHIC
            profileRepo.isUserLoggedIn -> Destination.APP_BENEFITS
            else -> Destination.WELCOME
        }
    }

}
