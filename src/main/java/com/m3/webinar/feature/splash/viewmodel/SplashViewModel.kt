/*
 * Turns the auth store's events into one-shot splash events for the screen. onViewCreated asks the
 * action creator to check auth state after one second. onResume collects the store's events and
 * emits Authenticated or Unauthenticated for logged-in or logged-out, ignoring pending, failure
 * and refreshing. cancelJob stops the collection started by the latest onResume.
 */
package com.m3.webinar.feature.splash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthActionCreator
import auth.AuthEvent
import auth.AuthStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SplashViewModel(
    private val authStore: AuthStore,
    private val authActionCreator: AuthActionCreator
) : ViewModel() {

    private var job: Job? = null

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val mutableEvents = MutableSharedFlow<SplashEvent>()
    val events: Flow<SplashEvent> = mutableEvents

    fun cancelJob() {
        job?.cancel()
    }

    fun onResume() {
        job = authStore.observe()
            .onEach { authEvent ->
                when (authEvent) {
                    is AuthEvent.LoggedIn -> mutableEvents.emit(SplashEvent.Authenticated)
                    is AuthEvent.LoggedOut -> mutableEvents.emit(SplashEvent.Unauthenticated)
                    is AuthEvent.Pending, is AuthEvent.Failure -> Unit
                    is AuthEvent.Refreshing -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    fun onViewCreated() {
        viewModelScope.launch {
            // The check starts only after 1000 ms; it is cancelled along with viewModelScope if
            // the ViewModel is cleared before then.
            delay(1000L)
            authActionCreator.checkAuthState()
        }
    }

    sealed class SplashEvent {
        object Authenticated : SplashEvent()
        object Unauthenticated : SplashEvent()
    }
}
