/*
 * Drives a contact screen by turning auth and contact store streams into one-off screen events,
 * error strings, and loading and button state. The init block collects four streams in
 * viewModelScope, so these collections stop when the ViewModel is cleared. Typed text is kept in
 * inputText and passed to contactActionCreator on send. An eopFactory request runs through
 * eopRepository on send and on resume. The button flag is written by both text edits and the
 * loading stream, so whichever wrote last decides.
 */
package com.m3.webinar.feature.contact.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiError
import api.ErrorCode
import api.ErrorMessageResolver
import auth.AuthActionCreator
import auth.AuthEvent
import auth.AuthStore
import contact.ContactActionCreator
import contact.ContactStore
import eop.EopFactory
import eop.EopRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ContactViewModel(
    authStore: AuthStore,
    contactStore: ContactStore,
    errorMessageResolver: ErrorMessageResolver,
    private val authActionCreator: AuthActionCreator,
    private val contactActionCreator: ContactActionCreator,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory
) : ViewModel() {
    sealed class ViewEvent {
        object ShowLoggedOut : ViewEvent()
        object ShowContactSent : ViewEvent()
    }

    /**
     * With no replay or buffer, events emitted while nothing collects are dropped.
     */
    private val _events = MutableSharedFlow<ViewEvent>()
    val events: Flow<ViewEvent>
        get() = _events

    private val _errorMessages = MutableSharedFlow<String>()
    val errorMessages: Flow<String>
        get() = _errorMessages

    /**
     * Starts true, so the screen shows loading until contactStore.loading first emits.
     */
    private val _loading = MutableStateFlow(true)
    val loading: Flow<Boolean>
        get() = _loading

    private val _buttonEnabled = MutableStateFlow(false)
    val buttonEnabled: Flow<Boolean>
        get() = _buttonEnabled

    /**
     * Empty until the first onTextChanged call, so sending before any edit passes an empty string.
     */
    private var inputText: String = ""

    init {
        authStore.events
            .filter { it == AuthEvent.LoggedOut }
            .onEach {
                _events.emit(
                    ViewEvent.ShowLoggedOut
                )
            }
            .launchIn(viewModelScope)

        contactStore.loading
            .onEach { loading ->
                _loading.value = loading
                // This ignores inputText, so the button turns on after a load ends even if the
                // field is empty.
                _buttonEnabled.value = !loading
            }
            .launchIn(viewModelScope)

        contactStore.sent
            .onEach {
                _events.emit(
                    ViewEvent.ShowContactSent
                )
            }
            .launchIn(viewModelScope)

        contactStore.errors
            .onEach { error ->
                _errorMessages.emit(
                    errorMessageResolver.resolve(error)
                )
                (error as? ApiError.ErrorResponse)?.errors?.forEach { err ->
                    when (err) {
                        is ApiError.Item.Coded -> {
                            // Not logged in: log out after a one-second delay
                            if (err.code == ErrorCode.NOT_LOGGED_IN.code) {
                                // onEach handles one error at a time, so later errors wait out
                                // this delay.
                                delay(1000)
                                authActionCreator.logout()
                            }
                        }
                        else -> {}
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onTextChanged(text: String) {
        inputText = text
        _buttonEnabled.value = text.isNotEmpty()
    }

    fun onClickSendButton() {
        contactActionCreator.send(inputText)

        // GlobalScope is not tied to viewModelScope, so this request keeps running after the
        // ViewModel is cleared.
        GlobalScope.launch {
           eopRepository.execute(eopFactory.createSendRequest())
        }
    }

    fun onResume() {
        GlobalScope.launch {
            eopRepository.execute(eopFactory.createResumeRequest())
        }
    }
}
