package com.m3.webinar.feature.soundlist.viewmodel

import androidx.lifecycle.ViewModel
import eop.EopFactory
import eop.EopRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import notification.NotificationActionCreator
import notification.NotificationStore
import notification.SoundOption

class SoundListViewModel(
    notificationStore: NotificationStore,
    private val notificationActionCreator: NotificationActionCreator,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory,
) : ViewModel() {

    val sounds: Flow<SoundOption> = notificationStore.observeSounds()

    fun onClickSound(soundOption: SoundOption) {
        // The selection is applied before the send starts and never waits for it.
        notificationActionCreator.select(soundOption)
        // Runs in GlobalScope rather than viewModelScope, so clearing this ViewModel does not
        // cancel the send.
        GlobalScope.launch {
            eopRepository.send(
                eopRequest = eopFactory.createRequest(option = soundOption)
            )
        }
    }
}
