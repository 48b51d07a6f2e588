/*
 * A suspend block for a coroutine scope that pushes a pending profile update through the view
 * model's repo, but only when the user is logged in.
 */
package app.main

import ralleno.esd.ssplus.core.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileUpdateCoroutine(private val model: MainActivityViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.profileRepo.run {
            if(isUserLoggedIn && hasPendingProfileUpdate()){
                updatePendingProfile()
            }
        }
    }


}
