package app.registration.result

import retrofit2.HttpException

/**
 * Runs an API call and wraps its outcome: Success with the call's value, or GenericError when the
 * call throws (with the HTTP status code for an HttpException, and the failure's message).
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): ApiResult<T> {
    return try {
        ApiResult.Success(apiCall())
    } catch (throwable: Throwable) {
        when (throwable) {
            is HttpException -> ApiResult.GenericError(errorMessage = throwable.message(), code = throwable.code())
            else -> ApiResult.GenericError(errorMessage = throwable.message)
        }
    }
}
