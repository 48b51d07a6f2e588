package app.demographic

import app.auth.token.UpdateProfileRequest
import app.common.ui.MessageData.LocalizedToastMessage
import app.auth.token.ProfileCore
import app.registration.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel
import ralleno.esd.ssplus.components.startup.navigation.Destination
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * A block that DemographicViewModel and SubmitClickListener hand to launch (a suspend
 * (CoroutineScope) -> Unit): it runs [work] in the coroutine that launch starts.
 */
abstract class DemographicCoroutine : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend fun work()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { work() }
        return (block as (Continuation<Unit>) -> Any?).invoke(continuation)
    }
}

/** Loads the country names in the app's language for the country field. */
class LoadCountriesCoroutine(private val viewModel: DemographicViewModel, completion: Continuation<*>?) : DemographicCoroutine() {
    override suspend fun work() {
        viewModel.mutableCountries.postValue(viewModel.profileRepository.getCountries(viewModel.i18n.getCurrentLangCode()))
    }
}

/**
 * Creates the profile: uploads the chosen photo (if any), sends the profile's core fields and, on
 * success, marks the profile filled and goes to the main screen.
 */
class CreateProfileCoroutine(
    private val viewModel: DemographicViewModel,
    private val name: String,
    private val birthDate: Date?,
    private val gender: String,
    private val countryCode: String?,
    private val city: String,
    private val church: Ref.ObjectRef<String?>,
    completion: Continuation<*>?
) : DemographicCoroutine() {
    override suspend fun work() {
        val repo = viewModel.profileRepository
        var avatar: app.auth.token.Avatar? = null
        if (viewModel.avatar.value != null && viewModel.avatarFile.exists()) {
            val profile = repo.getCurrentProfile()
            val userId = (profile as? ApiResult.Success)?.value?.id
            if (userId != null) {
                when (val uploaded = repo.uploadAvatar(userId, viewModel.avatarFile)) {
                    is ApiResult.Success -> avatar = uploaded.value
                    is ApiResult.GenericError -> {
                        viewModel.showMessage(LocalizedToastMessage(uploaded.messageI18nKeyResId))
                        return
                    }
                }
            }
        }
        // e.g. 5 March 1990 becomes "1990-03-05T00:00:00.000Z", formatted in the default zone
        val remoteDate = birthDate?.let { "${SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(it)}.000Z" }
        val core = ProfileCore(name, avatar, remoteDate, gender, countryCode, city, church.element)
        when (val result = repo.updateProfile(UpdateProfileRequest(core))) {
            is ApiResult.Success -> {
                repo.profileFilled = true
                viewModel.navigationEvent.postValue(Destination.MAIN)
            }
            is ApiResult.GenericError -> viewModel.showMessage(LocalizedToastMessage(result.messageI18nKeyResId))
        }
    }
}
