/*
 * Turns menu clicks into one-shot MenuEvent values for whoever collects events. Each onClick
 * method launches a coroutine in viewModelScope that emits its fixed event into one shared flow,
 * so the callers never suspend.
 */
package com.m3.webinar.feature.web.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class WebViewModel: ViewModel() {

    sealed class MenuEvent {
        object MenuBackEvent: MenuEvent()
        object MenuForwardEvent: MenuEvent()
        object MenuReloadEvent: MenuEvent()
        object MenuOpenInBrowserEvent: MenuEvent()
    }

    /**
     * With no replay or buffer, emit waits for every active collector, and an event emitted while
     * nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<MenuEvent>()
    val events: Flow<MenuEvent> = mutableEvents

    fun onClickMenuBack() {
        viewModelScope.launch { mutableEvents.emit(MenuEvent.MenuBackEvent) }
    }

    fun onClickMenuForward() {
        viewModelScope.launch { mutableEvents.emit(MenuEvent.MenuForwardEvent) }
    }

    fun onClickMenuOpenInBrowser() {
        viewModelScope.launch { mutableEvents.emit(MenuEvent.MenuOpenInBrowserEvent) }
    }

    fun onClickMenuReload() {
        viewModelScope.launch { mutableEvents.emit(MenuEvent.MenuReloadEvent) }
    }
}
