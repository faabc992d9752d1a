/*
 * Gives each known service error code a constant, and ServiceErrorMessages compares code with
 * ServiceError.errorCode.
 */
package app.error

enum class ErrorCode(val code: String) {
    UNEXPECTED("E000"),
    UNIMPLEMENTED("E001"),
    UNDER_MAINTENANCE("E003"),
    NOT_FOUND("E006"),
    UNEXPECTED_AUTHORIZATION("E007"),
    INVALID_PARAMETER("U000"),
    NOT_LOGGED_IN("U001"),
    SERVICE_PERMISSION_DENIED("U002"),
    INVALID_APP("U029"),
    INVALID_APP_VERSION("U030"),
    PROHIBITED("U032"),
}
