/*
 * Turns navigation-menu taps into one-shot events for the screen plus tracker calls. Each tap
 * handler launches a view-model-scope coroutine that emits into a shared flow, which is exposed as
 * events, and then logs the tap without waiting for the emission. Every destination tap except
 * logout also emits Dismiss. onAuthAction passes the actual logout to the auth action creator.
 */
package feature.navigationmenu.viewmodel

import analytics.EventTracker
import auth.AuthActionCreator
import user.UserStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import user.observeUser

class NavigationMenuViewModel(
    userStore: UserStore,
    private val authActionCreator: AuthActionCreator,
    private val eopLogger: EventTracker,
) : ViewModel() {

    // One-shot events for the menu screen; Dismiss closes the menu after a destination is chosen.
    sealed class NavigationEvent {
        data object Setting : NavigationEvent()
        data object Attention : NavigationEvent()
        data object About : NavigationEvent()
        data object Contact : NavigationEvent()
        data object Question : NavigationEvent()
        data object TodoPlusApp : NavigationEvent()
        data object M3comApp : NavigationEvent()
        data object Logout : NavigationEvent()
        data object Dismiss : NavigationEvent()
    }

    /**
     * With no replay or buffer, emit suspends until every active collector takes the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<NavigationEvent>()
    val events: Flow<NavigationEvent> = eventChannel
    val user = userStore.observeUser()

    /**
     * Only records a page view; no event is emitted.
     */
    fun onClickDismiss() {
        eopLogger.sendNavigationTelvanorPageView()
    }

    fun onClickSetting() {
        // Both emissions run in one coroutine, so a collector receives the destination before
        // Dismiss.
        viewModelScope.launch {
            eventChannel.emit(NavigationEvent.Setting)
            eventChannel.emit(NavigationEvent.Dismiss)
        }
        // Runs as soon as launch returns, so the tap is logged even while the emission is still
        // suspended or if it is never delivered.
        eopLogger.sendNavigationSettingTap()
    }

    fun onClickAttention() {
        viewModelScope.launch {
            eventChannel.emit(NavigationEvent.Attention)
            eventChannel.emit(NavigationEvent.Dismiss)
        }
        eopLogger.sendNavigationTelvanorTap()
    }

    fun onClickAbout() {
        viewModelScope.launch {
            eventChannel.emit(NavigationEvent.About)
            eventChannel.emit(NavigationEvent.Dismiss)
        }
        eopLogger.sendNavigationAboutTap()
    }

    fun onClickContact() {
        viewModelScope.launch {
            eventChannel.emit(NavigationEvent.Contact)
            eventChannel.emit(NavigationEvent.Dismiss)
        }
        eopLogger.sendNavigationContactTap()
    }

    fun onClickQuestion() {
        viewModelScope.launch {
            eventChannel.emit(NavigationEvent.Question)
            eventChannel.emit(NavigationEvent.Dismiss)
        }
        eopLogger.sendNavigationQuestionTap()
    }

    fun onClickTodoPlusApp() {
        viewModelScope.launch {
            eventChannel.emit(NavigationEvent.TodoPlusApp)
            eventChannel.emit(NavigationEvent.Dismiss)
        }
        eopLogger.sendNavigationTodoPlusTap()
    }

    fun onClickM3comApp() {
        viewModelScope.launch {
            eventChannel.emit(NavigationEvent.M3comApp)
            eventChannel.emit(NavigationEvent.Dismiss)
        }
        eopLogger.sendNavigationComAppTap()
    }

    /**
     * Unlike the other destination taps, no Dismiss follows the Logout event.
     */
    fun onClickLogout() {
        viewModelScope.launch {
            eventChannel.emit(NavigationEvent.Logout)
        }
        eopLogger.sendNavigationLogoutTap()
    }

    fun onAuthAction() {
        authActionCreator.logout()
    }
}
