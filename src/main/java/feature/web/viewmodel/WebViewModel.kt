/*
 * Turns web-screen menu clicks into one-shot MenuAction events. Each click handler launches a
 * coroutine in viewModelScope that emits its action onto a shared flow, and the screen collects
 * events to act on them.
 */
package feature.web.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WebViewModel : ViewModel() {

    sealed class MenuAction {
        data object Back : MenuAction()
        data object Forward : MenuAction()
        data object OpenInBrowser : MenuAction()
        data object Reload : MenuAction()
    }

    /**
     * Defaults to no replay and no buffer, so emit waits until every current collector receives
     * the action, and an action emitted while nothing collects is lost.
     */
    private val eventChannel: MutableSharedFlow<MenuAction> = MutableSharedFlow()
    val events: Flow<MenuAction> = eventChannel

    fun onClickMenuBack() {
        viewModelScope.launch {
            eventChannel.emit(MenuAction.Back)
        }
    }

    fun onClickMenuForward() {
        viewModelScope.launch {
            eventChannel.emit(MenuAction.Forward)
        }
    }

    fun onClickMenuOpenInBrowser() {
        viewModelScope.launch {
            eventChannel.emit(MenuAction.OpenInBrowser)
        }
    }

    fun onClickMenuReload() {
        viewModelScope.launch {
            eventChannel.emit(MenuAction.Reload)
        }
    }
}
