/*
 * Turns an exception into user-facing text. Timeout and offline failures get their own messages.
 * An ErrorList is described by its first error, and every other exception gets the generic error
 * text.
 */
package app.error

import android.content.Context
import strings.ErrorStrings

class ErrorMessages(private val context: Context) {
    fun messageFor(exception: Exception): String {
        val unexpected = context.getString(ErrorStrings.genericError)
        return when (exception) {
            is RequestTimeoutException,
            is ApiError.TimeoutError -> context.getString(ErrorStrings.timeoutError)
            is OfflineException,
            is ApiError.OfflineError -> context.getString(ErrorStrings.offlineError)
            is ApiError.ErrorList -> {
                val errors = exception.errors
                when (val error = errors.firstOrNull()) {
                    // An empty list gives "(empty)" before the generic text, and a ServerError
                    // with statusCode 503 gives "(statusCode: 503)" before it.
                    null -> "(empty)$unexpected"
                    is ApiError.ResponseError.ServiceError ->
                        ServiceErrorMessages.describeServiceError(error, context)
                    is ApiError.ResponseError.ServerError -> "(statusCode: ${error.statusCode})$unexpected"
                    else -> unexpected
                }
            }
            else -> unexpected
        }
    }
}
