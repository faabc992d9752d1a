/*
 * Gathers the message resource ids in one place, so callers choose a message by field and not by
 * resource name. By name they fall into network failures (timeout, offline), client states (not
 * logged in, invalid app or app version), server refusals (maintenance, not found, prohibited,
 * permission denied, unknown service, invalid parameter, authorization), and generic and
 * unexpected fallbacks.
 */
package strings

import com.m3.webinar.R

/**
 * The string resources of the error messages that app/error shows.
 */
object ErrorStrings {
    val genericError = R.string.generic_error
    val timeoutError = R.string.timeout_error
    val offlineError = R.string.offline_error
    val unexpectedError = R.string.unexpected_error
    val unimplementedError = R.string.unimplemented_error
    val underMaintenanceError = R.string.under_maintenance_error
    val notFoundError = R.string.not_found_error
    val unexpectedAuthorizationError = R.string.unexpected_authorization_error
    val invalidParameterError = R.string.invalid_parameter_error
    val notLoggedInError = R.string.not_logged_in_error
    val servicePermissionDeniedError = R.string.service_permission_denied_error
    val invalidAppError = R.string.invalid_app_error
    val invalidAppVersionError = R.string.invalid_app_version_error
    val prohibitedError = R.string.prohibited_error
    val unknownServiceError = R.string.unknown_service_error
}
