/*
 * Holds the sign-in form state and decides where to navigate after a remote profile fetch. Email
 * and password changes are watched for the view model's lifetime by observers that are given this
 * instance, and validateForm turns the current values into formValid. routeAfterProfileCheck posts
 * one Destination through destinations.
 */
package ralleno.esd.ssplus.components.startup.auth

import app.startup.auth.AuthStateListener
import app.startup.auth.AuthStateObserver

import android.util.Patterns
import androidx.annotation.AnyThread
import androidx.lifecycle.MutableLiveData
import app.i18n.SingleLiveEvent
import app.profile.repo.ProfileRepo
import app.registration.result.ApiResult
import ralleno.esd.ssplus.components.startup.navigation.Destination
import ralleno.esd.ssplus.core.base.BaseViewModel

class AuthViewModel(private val profileRepo: ProfileRepo) : BaseViewModel() {

    val destinations = SingleLiveEvent<Destination>()

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    val formValid = MutableLiveData(false)


    /**
     * observeForever has no lifecycle owner, so these observers stay registered until they are
     * removed explicitly.
     */
    init {
        email.observeForever(AuthStateObserver(this))
        password.observeForever(AuthStateListener(this))
    }

    @AnyThread
    suspend fun routeAfterProfileCheck() {
        val result = profileRepo.getCurrentProfile(local = false)
        // Stays null for any result other than GenericError or Success, and that null is still
        // posted.
        var destination: Destination? = null
        if (result is ApiResult.GenericError) {
            destination = Destination.INITIALIZER
        } else if (result is ApiResult.Success) {
            destination = Destination.INITIALIZER
            // A missing first name or country sends the user to APP_BENEFITS. Only a complete
            // profile triggers the avatar download and marks the repo's profile as filled.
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
        }
        destinations.postValue(destination)
    }

    @AnyThread
    fun validateForm() {
        val emailValid = email.value?.trim().orEmpty().let { email ->
            email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
        // Length is checked after trimming, so "  abc12 " counts as five characters and fails.
        val passwordValid = password.value?.trim().orEmpty().let { pass ->
            pass.isNotBlank() && pass.length >= 6
        }
        formValid.value = emailValid && passwordValid
    }
}
