package app.registration.result

import ralleno.esd.bag.R

sealed class ApiResult<out T> {

    /** Success response with body */
    data class Success<T>(val value: T) : ApiResult<T>()

    /**
     * Generic Error.
     *
     *  errorMessage is optional; use errorI18nKeyResId (Int's id of resource)
     *  to show localised error message to user.
     */
    data class GenericError(
        val errorI18nKeyResId: Int? = null,
        val errorMessage: String? = null,
        val code: Int? = null
    ) : ApiResult<Nothing>() {
        /**
         * Falls back to the generic data-error string when no resource id was given, so a message
         * can always be shown.
         */
        val messageI18nKeyResId: Int
            get() = errorI18nKeyResId ?: R.string.common_error_getting_data
    }

}
