/*
 * Login failure kinds, carried by AuthState.LoginFailed and passed into AuthEvent.Failure.
 */
package auth

sealed class AuthError : Exception() {
  data object WrongCredentials : AuthError()
  data class ProfileCheckFailed(val url: String) : AuthError()
  data class UnknownError(private val exception: Exception) : AuthError()
}
