/*
 * Drives the welcome screen's credential sign-in. firebaseLoginWithCredentials logs in through the
 * repo inside viewModelScope, then routeAfterProfileCheck fetches the remote profile and posts a
 * Destination, and errors are shown as toasts. Loading is shown before the login call and hidden
 * only after routing finishes.
 */
package ralleno.esd.ssplus.components.startup.welcome

import androidx.annotation.AnyThread
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.AuthCredential
import app.common.ui.MessageData.LocalizedToastMessage
import app.common.ui.MessageData.ToastMessage
import app.i18n.SingleLiveEvent
import app.profile.repo.ProfileRepo
import app.registration.result.ApiResult
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.base.BaseViewModel
import kotlinx.coroutines.launch

class WelcomeViewModel(private val profileRepo: ProfileRepo) : BaseViewModel() {


    @JvmField
    val destinations = SingleLiveEvent<Destination>()

    @AnyThread
    suspend fun routeAfterProfileCheck() {
        val result = profileRepo.getCurrentProfile(local = false)
        // Unlike the auth screen's version, any non-Success result shows a network error toast and
        // posts no destination.
        if (result is ApiResult.Success) {
            var destination = Destination.INITIALIZER
            if (result.value.profileCore?.firstName.isNullOrEmpty()) {
                destination = Destination.APP_BENEFITS
            } else if (result.value.profileCore?.countryId.isNullOrEmpty()) {
                destination = Destination.APP_BENEFITS
            } else {
                // An avatar id of "empty" means there is nothing to download
                result.value.profileCore?.avatar?.let {
                    if (it.id != "empty")
                        profileRepo.downloadAvatar(it.url)
                }
                profileRepo.profileFilled = true
            }
            destinations.postValue(destination)
        } else {
            showMessage(LocalizedToastMessage(R.string.common_network_error_msg))
        }
    }

    fun firebaseLoginWithCredentials(credential: AuthCredential){
        showLoading()
        viewModelScope.launch {
            val result = profileRepo.firebaseLoginWithCredentials(credential)
            if (result is ApiResult.GenericError)
                showMessage(LocalizedToastMessage(result.messageI18nKeyResId))
            else if (result is ApiResult.Success)
                // routeAfterProfileCheck suspends, so hideLoading runs only after the profile
                // fetch and any avatar download return. A result that is neither GenericError nor
                // Success just hides the loader.
                routeAfterProfileCheck()
            hideLoading()
        }
    }

    /**
     * Wraps a raw, unlocalized string in a toast, unlike the resource-id messages used above.
     */
    fun showError(error:String) {
        showMessage(ToastMessage(error))
    }


}
