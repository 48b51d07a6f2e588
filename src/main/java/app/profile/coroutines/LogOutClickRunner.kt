/*
 * Logs the user out through the editing view model's profile repository.
 */
package app.profile.coroutines

import ralleno.esd.ssplus.components.profile.ProfileEditingVm

class LogOutClickRunner(private val vm: ProfileEditingVm) {
    suspend fun run() {
        vm.profileRepo.logOut()
    }
}
