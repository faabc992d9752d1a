/*
 * Turns menu and calendar taps into one-shot actions published on events, for the screen to
 * collect and carry out. Each onClick method launches a coroutine in viewModelScope that emits its
 * action. The calendar tap also reports to eopLogger.
 */
package app.webinar.detail

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telvanor.TelvanorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TelvanorDetailViewModel(
    private val eopLogger: EventTracker,
) : ViewModel() {

    sealed class TelvanorDetailAction {
        data object Back : TelvanorDetailAction()
        data object Forward : TelvanorDetailAction()
        data object OpenInBrowser : TelvanorDetailAction()
        data object Reload : TelvanorDetailAction()

        data class RegisterCalendar(
            val item: TelvanorItem,
        ) : TelvanorDetailAction()
    }

    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit waits for every current
     * collector, and an action emitted while nothing collects is lost.
     */
    private val eventChannel = MutableSharedFlow<TelvanorDetailAction>()
    val events: Flow<TelvanorDetailAction> = eventChannel

    fun onClickMenuBack() {
        viewModelScope.launch {
            eventChannel.emit(TelvanorDetailAction.Back)
        }
    }

    fun onClickMenuForward() {
        viewModelScope.launch {
            eventChannel.emit(TelvanorDetailAction.Forward)
        }
    }

    fun onClickMenuOpenInBrowser() {
        viewModelScope.launch {
            eventChannel.emit(TelvanorDetailAction.OpenInBrowser)
        }
    }

    fun onClickMenuReload() {
        viewModelScope.launch {
            eventChannel.emit(TelvanorDetailAction.Reload)
        }
    }

    fun onClickRegisterCalendar(item: TelvanorItem) {
        viewModelScope.launch {
            eventChannel.emit(TelvanorDetailAction.RegisterCalendar(item))
        }

        // Runs at once on the caller's thread, outside the coroutine, so the tap is logged even
        // while the emit above is still suspended.
        eopLogger.sendCalendarTap(item)
    }
}
