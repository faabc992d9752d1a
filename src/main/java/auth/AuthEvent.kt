/*
 * Four states are single objects; only Failure carries data, its AuthError, and compares by that
 * value.
 */
package auth

/**
 * AuthState as the screens that watch events see it (AuthStore.events).
 */
sealed class AuthEvent {
    data object Pending : AuthEvent()
    data object LoggedOut : AuthEvent()
    data object Refreshing : AuthEvent()
    data object LoggedIn : AuthEvent()
    data class Failure(val error: AuthError) : AuthEvent()
}
