/*
 * Holds the current AuthState in a state flow that only ChangeState actions from the dispatcher
 * update, and exposes it both as states and as AuthEvent values. The init block collects in the
 * given scope, so updates stop once that scope is cancelled.
 */
package auth

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger

class AuthStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {
    private val mutableState: MutableStateFlow<AuthState> = MutableStateFlow(AuthState.Unknown)

    init {
        dispatcher.observe(AuthAction.ChangeState::class)
            .onEach {
                // A StateFlow skips a value equal to the current one, so a repeated state reaches
                // no collector, though it is still logged.
                mutableState.value = it.state
                Logger.instance.log("AuthStore change state: ${it.state}")
            }.launchIn(coroutineScope)
    }

    val state: Flow<AuthState> = mutableState

    /**
     * The same state as AuthEvent, for the screens that watch events.
     */
    val events: Flow<AuthEvent> = mutableState.map { state ->
        when (state) {
            AuthState.Unknown -> AuthEvent.Pending
            AuthState.NotLoggedIn -> AuthEvent.LoggedOut
            AuthState.TryingLogin -> AuthEvent.Refreshing
            AuthState.LoggedIn -> AuthEvent.LoggedIn
            is AuthState.LoginFailed -> AuthEvent.Failure(state.exception)
        }
    }

    fun observe(): Flow<AuthEvent> = events
}
