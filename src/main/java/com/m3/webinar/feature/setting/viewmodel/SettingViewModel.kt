package com.m3.webinar.feature.setting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eop.EopFactory
import eop.EopRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notification.NotificationActionCreator
import notification.NotificationStore
import notification.SoundOption

class SettingViewModel(
    notificationStore: NotificationStore,
    private val notificationActionCreator: NotificationActionCreator,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory
) : ViewModel() {

    val notificationState: Flow<SoundOption> = notificationStore.state()

    sealed class SettingEvent {
        object PushNotificationSettingClick : SettingEvent()
    }

    /**
     * Without replay or buffer, emit suspends until every current collector takes the event, and
     * an event sent while nothing collects is lost.
     */
    private val eventChannel = MutableSharedFlow<SettingEvent>()
    val events: Flow<SettingEvent> = eventChannel

    fun onClickPushNotificationSetting() {
        // Launched so the click handler never blocks while emit waits for collectors.
        viewModelScope.launch {
            eventChannel.emit(SettingEvent.PushNotificationSettingClick)
        }
        // The request runs outside viewModelScope, so clearing this ViewModel does not cancel it.
        GlobalScope.launch {
            eopRepository.send(eopFactory.pushNotificationRequest())
        }
    }

    fun onResume() {
        notificationActionCreator.fetch()

        GlobalScope.launch {
            eopRepository.send(eopFactory.resumeRequest())
        }
    }
}
