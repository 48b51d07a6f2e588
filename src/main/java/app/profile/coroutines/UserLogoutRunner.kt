/*
 * Logs the user out through the profile view model's repository.
 */
package app.profile.coroutines

class UserLogoutRunner(private val vm: ProfileVm) {
    suspend fun run() {
        vm.repo.logOut()
    }
}
