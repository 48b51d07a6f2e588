/*
 * Backs the profile editing screen. Each form field is held in a writable holder and exposed
 * read-only, validation writes per-field error states, and a save builds a ProfileCore request
 * from the current field values. Creating the view model starts loading the current profile and
 * shows a cached avatar file if one exists. When online, a save cancels any pending save, waits
 * half a second, then sends the request to the repo. A success may delete the cached avatar and
 * erase a church the user cleared, while a failure shows a message and stores the profile locally.
 * When offline, the profile is only stored locally.
 */
package ralleno.esd.ssplus.components.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.i18n2.I18n
import app.registration.result.ApiResult
import app.auth.token.Avatar
import app.auth.token.ProfileCore
import app.auth.token.UpdateProfileRequest
import app.profile.coroutines.LoadCurrentProfileRunner
import app.profile.repo.ProfileRepo
import app.connectivity.ConnectionMonitor
import app.common.ui.MessageData.LocalizedToastMessage
import app.i18n.SingleLiveEvent
import ralleno.esd.ssplus.components.profile.ui.CountryValidationErrorState
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment
import ralleno.esd.ssplus.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileEditingVm(
    appDir: File?,
    val profileRepo: ProfileRepo,
    val i18n: I18n,
    val systemEventManager: ConnectionMonitor
) : BaseViewModel() {


    /**
     * Each field pairs a writable holder that the screen sets with a read-only LiveData view over
     * the same object.
     */
    val firstName = SingleLiveEvent<String>()
    val firstNameData: LiveData<String>
        get() = firstName

    val birthDate = MutableLiveData<String>()
    val birthDateData: LiveData<String>
        get() = birthDate

    val genderCode = SingleLiveEvent<Int?>()
    val genderCodeData: LiveData<Int?>
        get() = genderCode

    val countryNames = SingleLiveEvent<List<String>>()
    val countryNamesData: LiveData<List<String>>
        get() = countryNames

    val countryName = MutableLiveData<String>()
    val countryNameData: LiveData<String>
        get() = countryName

    val city = SingleLiveEvent<String>()
    val cityData: LiveData<String>
        get() = city

    val church = SingleLiveEvent<String>()
    val churchData: LiveData<String>
        get() = church

    val avatarFileState = MutableLiveData<File>()
    val avatarFileData: LiveData<File>
        get() = avatarFileState

    private val loggedInWithEmailState = SingleLiveEvent<Boolean>()
    val loggedInWithEmail: LiveData<Boolean>
        get() = loggedInWithEmailState

    private val firstNameError =
        SingleLiveEvent<Boolean>()
    val firstNameErrorData: LiveData<Boolean> get() = firstNameError
    private var updateJob: Job? = null
    private val countryError =
        SingleLiveEvent<CountryValidationErrorState>()
    val countryErrorData: LiveData<CountryValidationErrorState>
        get() = countryError
    private val cityError =
        SingleLiveEvent<Boolean>()
    val cityErrorData: LiveData<Boolean> get() = cityError
    val destination = SingleLiveEvent<ProfileEditingFragment.Destination>()
    val destinationData: LiveData<ProfileEditingFragment.Destination>
        get() = destination

    /**
     * With a null appDir the file resolves against the working directory, because java.io.File
     * treats a null parent as absent.
     */
    val avatarFile = File(appDir, "user_avatar.jpg")


    init {
        // Profile loading runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            LoadCurrentProfileRunner(this@ProfileEditingVm).run()
        }

        if (avatarFile.exists()) {
            avatarFileState.value = avatarFile
        }

        loggedInWithEmailState.value = profileRepo.isLoggedInWithEmail
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the monitor's network callback so the connectivity manager stops delivering
        // to it once this view model is gone.
        systemEventManager.connectivityHelper.run {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    fun isFormValid(): Boolean {
        // All three error states are written before returning, so every invalid field is flagged
        // at once rather than stopping at the first failure.
        firstNameError.value = firstName.value.isNullOrEmpty()
        val country = countryName.value
        when {
            // Example: an empty country gives EMPTY, and "Spain" gives INVALID when countryNames
            // lacks it; a null countryNames also gives INVALID because the safe call yields null,
            // not true.
            country.isNullOrEmpty() -> countryError.value =
                CountryValidationErrorState.EMPTY
            countryNames.value?.contains(country) == true -> countryError.value =
                CountryValidationErrorState.NONE
            else -> countryError.value =
                CountryValidationErrorState.INVALID
        }

        cityError.value = city.value.isNullOrEmpty()

        // Repeats the checks above and returns true only when name and city are non-empty and the
        // country is in the loaded list.
        return !firstName.value.isNullOrEmpty() && !country.isNullOrEmpty() && countryNames.value?.contains(
            country
        ) == true && !city.value.isNullOrEmpty()
    }

    fun updateProfile(avatar: Avatar? = null) = viewModelScope.launch {

        // Missing values fall back to empty strings, so a request is still built when this is
        // called without isFormValid.
        val firstNameValue = firstName.value ?: ""
        val uiDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val remoteDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // A missing birth date uses the current moment; a birth date that cannot be parsed makes
        // parse throw inside the coroutine.
        val parsedDate = birthDate.value?.let {
            uiDateFormat.parse(it)
        } ?: Date()
        // Example: code 1 gives "male", any other non-null code such as 0 or 2 gives "female", and
        // null gives an empty string.
        val genderStr = when (genderCodeData.value) {
            null -> ""
            1 -> "male"
            else -> "female"
        }
        val countryValue = countryName.value ?: ""
        val countries = profileRepo.getCountries(
            i18n.getCurrentLangCode()
        )
        // The name is matched against the country list for the current language; if nothing
        // matches, the request carries an empty country id.
        val countryCode =
            countries.find { it.name == countryValue }?.code
                ?: ""
        val cityValue = city.value ?: ""
        // A blank church becomes null, which later leads to erasing the church stored on the
        // server.
        val churchValue = churchData.value?.trim()?.takeIf { it.isNotEmpty() }


        // Example: "05.03.1990" parses to local midnight and becomes "1990-03-05T00:00:00.000Z".
        val ddmmDate =
            "${remoteDateFormat.format(parsedDate)}.000Z"

        val profileCore = ProfileCore(
            firstName = firstNameValue,
            avatar = avatar,
            birthDate = ddmmDate,
            gender = genderStr,
            countryId = countryCode,
            city = cityValue,
            church = churchValue
        )

        val updateProfileRequest = UpdateProfileRequest(profileCore = profileCore)

        // Only a connection status of exactly true counts as online; null or false takes the
        // local-only branch.
        if (systemEventManager.connectionStatus.value == true) {
            // Cancelling the previous job during its delay means rapid saves send only the last
            // request.
            updateJob?.cancel()
            updateJob = GlobalScope.launch(Dispatchers.IO) {
                // A newer update cancels this one while it is still waiting
                delay(500)
                val result = profileRepo.updateProfile(updateProfileRequest)
                when (result) {
                    is ApiResult.Success -> {
                        // The cached avatar file is removed when the response reports the avatar
                        // id "empty", and observers are cleared only if the deletion succeeded.
                        if (
                            result.value?.profileCore?.avatar?.id == "empty" &&
                            avatarFile.exists()
                        ) {
                            val deleted = avatarFile.delete()
                            if (deleted) {
                                avatarFileState.postValue(null)
                            }
                        }

                        profileRepo.profileFilled = true

                        // The profile is fetched again to check whether the server still holds a
                        // church; the erase below runs only when the user left church blank and
                        // the server has one.
                        val profileRemote = profileRepo.getCurrentProfile()
                        if (profileRemote !is ApiResult.Success ||
                            churchValue != null ||
                            profileRemote.value?.profileCore?.church == null
                        ) {
                            return@launch
                        }

                        // On success the returned core replaces the local copy; other result types
                        // are ignored.
                        val deleteChurchResult = profileRepo.eraseField("core.church")
                        when (deleteChurchResult) {
                            is ApiResult.Success ->
                                deleteChurchResult.value?.profileCore?.let {
                                    profileRepo.updateProfileLocal(it)
                                }

                            is ApiResult.GenericError ->
                                showMessage(LocalizedToastMessage(deleteChurchResult.messageI18nKeyResId))
                            else -> {}
                        }
                    }

                    is ApiResult.GenericError -> {
                        // On failure the edited profile is still kept locally after the message is
                        // shown.
                        showMessage(LocalizedToastMessage(result.messageI18nKeyResId))
                        profileRepo.updateProfileLocal(profileCore)
                    }

                    else -> {}
                }
            }
        } else {
            // Offline saves skip the delay and only update the local profile.
            profileRepo.updateProfileLocal(profileCore)
        }
    }

}
