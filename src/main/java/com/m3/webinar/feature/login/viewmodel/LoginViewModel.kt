/*
 * Holds login form state and turns user input into auth calls and one-shot UI events. The typed
 * login ID and password are kept in fields and decide whether login is enabled. Pressing login
 * sets loading and calls the action creator, and the result comes back through the auth store's
 * event stream, which init observes. Click and resume handlers also send requests through the Eop
 * repository.
 */
package com.m3.webinar.feature.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import l6.AuthActionCreator
import l6.AuthEvent
import l6.AuthStore
import l6.ProfileCheckState
import s6.EopFactory
import s6.EopRepository

class LoginViewModel(
    private val authActionCreator: AuthActionCreator,
    private val authStore: AuthStore,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory
) : ViewModel() {
    /**
     * One-shot events for the screen; the url variant carries the link from an Uncompleted profile
     * check state.
     */
    sealed class UiEvent {
        object ShowAuthError : UiEvent()
        object NavigateToForgotPassword : UiEvent()
        data class ProfileCheckUncompletedLink(val url: String) : UiEvent()
    }

    private var loginId: String = ""
    private var password: String = ""

    private val isLoading = MutableStateFlow(false)

    val loading: Flow<Boolean> = isLoading

    private val isLoginEnabled = MutableStateFlow(false)

    val loginEnabled: Flow<Boolean> = isLoginEnabled

    private val profileCheckState = MutableStateFlow<ProfileCheckState?>(null)

    val profileCheck: Flow<ProfileCheckState?> = profileCheckState

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val eventChannel = MutableSharedFlow<UiEvent>()

    val events: Flow<UiEvent> = eventChannel

    init {
        authStore.events().onEach { event ->
            when (event) {
                is AuthEvent.Success -> {
                    isLoading.value = false
                    // Set to true whatever the fields hold, unlike the failure branch, which
                    // recomputes it from them.
                    isLoginEnabled.value = true
                    profileCheckState.value = event.state
                }
                is AuthEvent.Failure -> {
                    isLoading.value = false
                    // Uses the latest typed values, so login becomes enabled again only if both
                    // are still non-empty.
                    updateLoginEnabled(loginId, password)
                    eventChannel.emit(UiEvent.ShowAuthError)
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    private fun updateLoginEnabled(loginId: String, password: String) {
        // Example: loginId "abc" with password "" gives false; both non-empty gives true.
        isLoginEnabled.value = loginId.isNotEmpty() && password.isNotEmpty()
    }

    fun onLoginIdChanged(loginId: String) {
        this.loginId = loginId
        updateLoginEnabled(loginId, password)
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        updateLoginEnabled(loginId, password)
    }

    fun onClickForgotPasswordButton() {
        viewModelScope.launch {
            eventChannel.emit(UiEvent.NavigateToForgotPassword)
        }
        // Runs in GlobalScope, so this request is not cancelled when the ViewModel is cleared.
        GlobalScope.launch {
            eopRepository.request(
                eopFactory.forgotPasswordRequest()
            )
        }
    }

    fun onClickLoginButton() {
        viewModelScope.launch {
            // Loading stays on and login stays off until the store reports Success or Failure; the
            // previous profile check result is cleared so it does not carry over into the new
            // attempt.
            isLoading.value = true
            isLoginEnabled.value = false
            profileCheckState.value = null
            authActionCreator.login(loginId, password)
        }
        GlobalScope.launch {
            eopRepository.request(
                eopFactory.loginRequest()
            )
        }
    }

    fun onClickProfileCheckUncompletedLinkButton() {
        viewModelScope.launch {
            val profileCheckState = profileCheckState.value
            // A null or non-Uncompleted state emits nothing.
            if (profileCheckState is ProfileCheckState.Uncompleted) {
                eventChannel.emit(UiEvent.ProfileCheckUncompletedLink(profileCheckState.url))
            }
        }
    }

    fun onResume() {
        GlobalScope.launch {
            eopRepository.request(
                eopFactory.profileCheckRequest()
            )
        }
    }
}
