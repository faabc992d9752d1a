/*
 * Wraps an AuthState in a dispatchable Action, which AuthStore copies into its state.
 */
package auth

import app.core.Action

sealed class AuthAction : Action {
    data class ChangeState(val state: AuthState) : AuthAction()
}
