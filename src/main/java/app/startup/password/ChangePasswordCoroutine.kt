package app.startup.password

import app.common.ui.MessageData.LocalizedToastMessage
import app.registration.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.changePassword.ChangePasswordViewModel
import ralleno.esd.ssplus.components.startup.changePassword.ui.ChangePasswordFragment
import kotlin.coroutines.Continuation

/**
 * The block ChangePasswordFragment hands to launch (a suspend (CoroutineScope) -> Unit): sets the
 * new password with the password from the reset e-mail; on success the user signs in with it
 * (AUTHORIZATION), a wrong password from the e-mail shows the error.
 */
class ChangePasswordCoroutine(
    private val viewModel: ChangePasswordViewModel,
    private val passwordFromEmail: String,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() {
        val newPassword = viewModel.newPassword.value.orEmpty().trim()
        viewModel.showLoading()
        when (val result = viewModel.profileRepository.confirmPasswordReset(passwordFromEmail, newPassword)) {
            is ApiResult.Success -> {
                viewModel.showMessage(LocalizedToastMessage(R.string.change_password_done))
                viewModel.navigationEvents.postValue(ChangePasswordFragment.Destination.AUTHORIZATION)
            }
            is ApiResult.GenericError -> viewModel.showMessage(LocalizedToastMessage(result.messageI18nKeyResId))
        }
        viewModel.hideLoading()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { run() }
        return (block as (Continuation<Unit>) -> Any?).invoke(continuation)
    }
}
