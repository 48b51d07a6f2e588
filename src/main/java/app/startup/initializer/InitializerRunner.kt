/*
 * Runs first-launch setup and logs any failure instead of rethrowing it.
 */
package app.startup.initializer

import timber.log.Timber

suspend fun StartupViewModel.runInitializer() {
    try {
        initializer.onFirstLaunch()
    } catch (th: Throwable) {
        Timber.d(th, "Unable to fetch init data!")
    }
}
