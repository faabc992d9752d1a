/*
 * Connects the contact and auth stores to a contact-form screen. Store flows become send-button
 * state, one-shot navigation events and error text, while input and taps go to the action creators
 * and the event tracker. The typed text is held in a state flow that sendContact reads. The
 * collectors started in init run in viewModelScope and stop when it is cleared.
 */
package app.contact

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.error.ErrorCode
import app.error.ErrorMessages
import auth.AuthActionCreator
import auth.AuthState
import auth.AuthStore
import contact.ContactActionCreator
import contact.ContactStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ContactViewModel(
    authStore: AuthStore,
    contactStore: ContactStore,
    private val authActionCreator: AuthActionCreator,
    private val contactActionCreator: ContactActionCreator,
    private val eopLogger: EventTracker,
    private val errorMessageResolver: ErrorMessages
) : ViewModel() {

    sealed class NavigationEvent {
        data object Login : NavigationEvent()
        data object Finish : NavigationEvent()
    }

    /**
     * No replay is set, so an event emitted while nothing collects is dropped.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigation: Flow<NavigationEvent> = _navigationEvents

    private val _errorMessages = MutableSharedFlow<String>()
    val errorMessage: Flow<String> = _errorMessages

    val notSending = contactStore.progress.map { inProgress -> !inProgress }
    private val _message = MutableStateFlow("")
    /**
     * True only when no send is running and the text is non-empty: progress false with "hi" gives
     * true, and progress true always gives false.
     */
    val sendEnabled = combine(contactStore.progress, _message) { inProgress, message ->
        !inProgress && message.isNotEmpty()
    }

    init {
        authStore.state
            .filter { it == AuthState.NotLoggedIn }
            .onEach {
                    _navigationEvents.emit(NavigationEvent.Login)
            }
            .launchIn(viewModelScope)

        contactStore.finish
            .onEach {
                    _navigationEvents.emit(NavigationEvent.Finish)
            }
            .launchIn(viewModelScope)

        // Each exception first shows its resolved message, and only then are service errors
        // checked for the not-logged-in code.
        contactStore.exception
            .onEach { exception ->
                    _errorMessages.emit(errorMessageResolver.messageFor(exception))
                    // Log out after a short delay when the server reports the session is not logged in
                    (exception as? ApiError.ErrorList)?.errors?.forEach { error ->
                        val code = (error as? ApiError.ResponseError.ServiceError)?.errorCode
                        if (code == ErrorCode.NOT_LOGGED_IN.code) {
                            // This delay suspends the collector, so later exceptions wait behind
                            // it, and logout runs once for each matching error in the list.
                            delay(1000)
                            authActionCreator.logout()
                        }
                    }
            }
            .launchIn(viewModelScope)
    }

    fun setMessageInput(text: String) {
        _message.value = text
    }

    /**
     * Sends the latest text from setMessageInput without checking sendEnabled or clearing the
     * input.
     */
    fun sendContact() {
        contactActionCreator.sendMessage(_message.value)
        eopLogger.sendContactSubmitTap()
    }

    fun onCancel() {
        eopLogger.sendContactPageView()
    }
}
