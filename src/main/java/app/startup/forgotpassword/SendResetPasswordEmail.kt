/*
 * Requests a password-reset email and reports the result. On success it navigates to authorization
 * and shows a done message. On a generic error it shows that error's message.
 */
package app.startup.forgotpassword

import app.common.ui.MessageData
import app.registration.result.ApiResult
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.forgotPassword.ForgotPasswordViewModel
import ralleno.esd.ssplus.components.startup.forgotPassword.ui.ForgotPasswordFragment

suspend fun ForgotPasswordViewModel.sendResetPasswordEmail(email: String) {
    when (val result = profileRepository.passwordResetEmail(email)) {
        is ApiResult.Success -> {
            navigationEvent.postValue(ForgotPasswordFragment.Destination.AUTHORIZATION)
            showMessage(
                MessageData.LocalizedSnackbarMessage(
                    R.string.registration_forgot_done, 0, null, null, 14
                )
            )
        }
        is ApiResult.GenericError -> {
            showMessage(
                MessageData.LocalizedSnackbarMessage(
                    // A disabled account is reported with the reset-specific error
                    when (result.messageI18nKeyResId) {
                        R.string.common_error_user_disabled -> R.string.registration_forgot_error
                        else -> result.messageI18nKeyResId
                    }, 0, null, null, 14
                )
            )
        }
    }
    // This runs after any returned result, but it is skipped if the repository call throws.
    hideLoading()
}
