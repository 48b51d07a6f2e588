package logging

import timber.log.Timber

/**
 * Logs the errors the app catches and goes on from, through Timber. Callers reach it both
 * directly and through its tree; both are this logger.
 */
object ErrorLogger {
    val tree: ErrorLogger
        get() = this

    fun log(e: Throwable) {
        Timber.e(e)
    }
}
