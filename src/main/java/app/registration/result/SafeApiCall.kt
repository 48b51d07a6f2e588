package app.registration.result

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * Runs an API call and wraps its outcome: the value as Success, a failure as GenericError (with
 * the HTTP status code when the server answered with an error status). Cancellation is passed on.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): ApiResult<T> =
    try {
        ApiResult.Success(apiCall())
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        ApiResult.GenericError(errorMessage = e.message(), code = e.code())
    } catch (e: Exception) {
        ApiResult.GenericError(errorMessage = e.message)
    }
