/*
 * Exposes notification settings from the store as flows (sound option, trailer autoplay, remind
 * mail subscription) next to a permission flag kept in this view model, and turns screen actions
 * into events and eop requests. The push notification click goes out once on a shared flow for the
 * screen to handle, while resume fetches the settings again and sends a resume request. A
 * permission report stores the flag, may send an off-message view event, and always finishes by
 * running onResume, so each report also triggers a fetch.
 */
package com.m3.webinar.feature.setting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.settings.TrailerAutoplay
import eop.EopFactory
import eop.EopRepository
import eop.send
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notification.NotificationActionCreator
import notification.NotificationStore
import notification.SoundOption
import notification.fetch
import notification.state

class SettingViewModel(
    notificationStore: NotificationStore,
    private val notificationActionCreator: NotificationActionCreator,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory
) : ViewModel() {

    val notificationState: Flow<SoundOption> = notificationStore.state()

    val trailerAutoplay: Flow<TrailerAutoplay> = notificationStore.settings.map { it.trailerAutoplay }

    /** Null until the server has said. */
    val remindMailSubscribed: Flow<Boolean?> = notificationStore.settings.map { it.isRemindMailSubscribed }

    private val mutableNotificationPermissionRequired = MutableStateFlow(false)

    /** True while the system holds back this app's notifications. */
    val notificationPermissionRequired: StateFlow<Boolean> = mutableNotificationPermissionRequired

    sealed class SettingEvent {
        object PushNotificationSettingClick : SettingEvent()
    }

    /**
     * Default MutableSharedFlow has no replay, so an event emitted while the screen is not
     * collecting is lost rather than delivered later.
     */
    private val eventChannel = MutableSharedFlow<SettingEvent>()
    val events: Flow<SettingEvent> = eventChannel

    fun onClickPushNotificationSetting() {
        viewModelScope.launch {
            eventChannel.emit(SettingEvent.PushNotificationSettingClick)
        }
        // Launched in GlobalScope, so this send is not cancelled when viewModelScope is cleared.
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

    /**
     * The screen reports the permission each time it resumes, so the settings are reloaded then too.
     */
    fun updateNotificationPermissionRequired(required: Boolean) {
        mutableNotificationPermissionRequired.value = required
        // The off-message view event is sent only when permission is required; onResume below runs
        // in both cases.
        if (required) {
            eopRepository.sendSettingNotificationOffMessageView()
        }
        onResume()
    }

    fun onClickNotificationOffMessage() {
        eopRepository.sendSettingNotificationOffMessageTap()
    }
}
