/*
 * Resets the password; an error posts its message key resource id, while success logs out before
 * firing successEvent.
 */
package app.profile.coroutines

import app.registration.result.ApiResult

suspend  fun PasswordChangeVm.changePassword() {
    val result = profileRepository.resetPassword(password)
    when (result) {
        is ApiResult.GenericError -> {
            resultCodeEvent.postValue(result.messageI18nKeyResId)
        }
        is ApiResult.Success -> {
            profileRepository.logOut()
            successEvent.dispatchLatest()
        }
    }
}
