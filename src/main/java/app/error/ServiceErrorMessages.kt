package app.error

import android.content.Context
import strings.Settings

object ServiceErrorMessages {
    fun describeServiceError(error: ApiError.ResponseError.ServiceError, context: Context): String =
        localizeServiceError(error, context)

    private fun localizeServiceError(error: ApiError.ResponseError.ServiceError, context: Context): String {
        // Matches the raw code string, so a code absent from ErrorCode falls to
        // unknownServiceError.
        val localized = when (error.errorCode) {
            ErrorCode.UNEXPECTED.code              -> context.getString(Settings.unexpectedError)
            ErrorCode.UNIMPLEMENTED.code           -> context.getString(Settings.unimplementedError)
            ErrorCode.UNDER_MAINTENANCE.code       -> context.getString(Settings.underMaintenanceError)
            ErrorCode.NOT_FOUND.code               -> context.getString(Settings.notFoundError)
            ErrorCode.UNEXPECTED_AUTHORIZATION.code-> context.getString(Settings.unexpectedAuthorizationError)
            ErrorCode.INVALID_PARAMETER.code       -> context.getString(Settings.invalidParameterError)
            ErrorCode.NOT_LOGGED_IN.code           -> context.getString(Settings.notLoggedInError)
            ErrorCode.SERVICE_PERMISSION_DENIED.code-> context.getString(Settings.servicePermissionDeniedError)
            ErrorCode.INVALID_APP.code             -> context.getString(Settings.invalidAppError)
            ErrorCode.INVALID_APP_VERSION.code     -> context.getString(Settings.invalidAppVersionError)
            ErrorCode.PROHIBITED.code              -> context.getString(Settings.prohibitedError)
            else                                   -> context.getString(Settings.unknownServiceError)
        }
        // The raw code is always prepended, even for unknown codes; e.g. code "U001" gives
        // "(U001)" followed by the not-logged-in text.
        return "(${error.errorCode})$localized"
    }
}
