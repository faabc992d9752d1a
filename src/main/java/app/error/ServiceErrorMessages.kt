/*
 * Builds the message for a service error. Its errorCode is matched against the code of each
 * ErrorCode value. The matching string is looked up through the Context, and the raw code is put
 * before it in parentheses. Codes with no match fall back to the unknown service error string.
 */
package app.error

import android.content.Context
import strings.ErrorStrings

object ServiceErrorMessages {
    fun describeServiceError(error: ApiError.ResponseError.ServiceError, context: Context): String =
        localizeServiceError(error, context)

    private fun localizeServiceError(error: ApiError.ResponseError.ServiceError, context: Context): String {
        // The match is on the exact code string, so any difference in case or spacing lands in the
        // else branch.
        val localized = when (error.errorCode) {
            ErrorCode.UNEXPECTED.code              -> context.getString(ErrorStrings.unexpectedError)
            ErrorCode.UNIMPLEMENTED.code           -> context.getString(ErrorStrings.unimplementedError)
            ErrorCode.UNDER_MAINTENANCE.code       -> context.getString(ErrorStrings.underMaintenanceError)
            ErrorCode.NOT_FOUND.code               -> context.getString(ErrorStrings.notFoundError)
            ErrorCode.UNEXPECTED_AUTHORIZATION.code-> context.getString(ErrorStrings.unexpectedAuthorizationError)
            ErrorCode.INVALID_PARAMETER.code       -> context.getString(ErrorStrings.invalidParameterError)
            ErrorCode.NOT_LOGGED_IN.code           -> context.getString(ErrorStrings.notLoggedInError)
            ErrorCode.SERVICE_PERMISSION_DENIED.code-> context.getString(ErrorStrings.servicePermissionDeniedError)
            ErrorCode.INVALID_APP.code             -> context.getString(ErrorStrings.invalidAppError)
            ErrorCode.INVALID_APP_VERSION.code     -> context.getString(ErrorStrings.invalidAppVersionError)
            ErrorCode.PROHIBITED.code              -> context.getString(ErrorStrings.prohibitedError)
            else                                   -> context.getString(ErrorStrings.unknownServiceError)
        }
        // For example, errorCode "E006" gives "(E006)" followed by the not-found text, and an
        // unlisted code gives its own code followed by the unknown-service text.
        return "(${error.errorCode})$localized"
    }
}
