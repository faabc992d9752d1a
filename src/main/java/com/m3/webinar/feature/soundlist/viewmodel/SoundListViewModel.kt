/*
 * Feeds the notification sound options and the store's errors to the screen, and handles a tap on
 * a sound. A tap first dispatches the selection through the action creator, then sends a request
 * built from the same option to the repository. Store exceptions reach the screen only as text
 * from ErrorMessages.
 */
package com.m3.webinar.feature.soundlist.viewmodel

import androidx.lifecycle.ViewModel
import app.error.ErrorMessages
import eop.EopFactory
import eop.EopRepository
import eop.send
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notification.NotificationActionCreator
import notification.NotificationStore
import notification.SoundOption
import notification.observeSounds
import notification.select

class SoundListViewModel(
    notificationStore: NotificationStore,
    private val notificationActionCreator: NotificationActionCreator,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory,
    errorMessages: ErrorMessages,
) : ViewModel() {

    val sounds: Flow<SoundOption> = notificationStore.observeSounds()

    /** Why a chosen sound didn't save. */
    val errors: Flow<String> = notificationStore.exception.map { errorMessages.messageFor(it) }

    fun onClickSound(soundOption: SoundOption) {
        notificationActionCreator.select(soundOption)
        // GlobalScope ties the send to the app process rather than to this ViewModel, so clearing
        // the ViewModel does not cancel a send in progress; the selection above is dispatched
        // first, even if the send later fails.
        GlobalScope.launch {
            eopRepository.send(
                eopRequest = eopFactory.createRequest(option = soundOption)
            )
        }
    }
}
