/*
 * Login lifecycle states; AuthStore starts at Unknown and maps each case onto one AuthEvent.
 */
package auth

sealed class AuthState {
    data object Unknown : AuthState()
    data object NotLoggedIn : AuthState()
    data object TryingLogin : AuthState()
    data object LoggedIn : AuthState()
    data class LoginFailed(val exception: AuthError) : AuthState()
}
