/*
 * Registers a user by email and password, then shows a localized error toast or navigates to
 * APP_BENEFITS.
 */
package app.registration.coroutines

import app.common.ui.MessageData
import app.registration.result.ApiResult
import ralleno.esd.ssplus.components.startup.registration.RegistrationViewModel
import ralleno.esd.ssplus.components.startup.registration.ui.RegistrationFragment

internal suspend fun RegistrationViewModel.registerUser(email: String, password: String){
    val rv = profileRepo.firebaseRegisterWithLoginPassword(email, password)
    if (rv is ApiResult.GenericError){ //Error handling
        showMessage(MessageData.LocalizedToastMessage(rv.messageI18nKeyResId))
    } else if (rv is ApiResult.Success){
        navigation.value = RegistrationFragment.Destination.APP_BENEFITS
    }
    // Called after every outcome, including results that match neither branch above.
    onRegistrationFinished()
}
