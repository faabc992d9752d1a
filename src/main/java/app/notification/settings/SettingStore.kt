/*
 * Keeps the current notification settings as a StateFlow and applies SettingAction events from the
 * EventDispatcher to it. Each action type gets its own collector launched in the given scope, and
 * each one replaces the whole settings value with a copy that changes one field. Save failures
 * travel separately through the exception flow.
 */
package app.notification.settings

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Until the settings are loaded, trailers autoplay (the repository's default) and the rest is
 * unknown.
 */
class SettingStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

    private val settingsState = MutableStateFlow(
        NotificationSettings(
            notificationChannels = emptyList(),
            sound = null,
            trailerAutoplay = TrailerAutoplay.ALWAYS,
            isRemindMailSubscribed = null
        )
    )
    /**
     * A new collector gets the current settings at once, and a value equal to the previous one is
     * not sent again.
     */
    val settings: Flow<NotificationSettings> = settingsState

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * error.
     */
    private val mutableException = MutableSharedFlow<Exception>()

    /** Failed saves, as they happen; nothing is kept for later collectors. */
    val exception: Flow<Exception> = mutableException

    init {
        dispatcher.observe<SettingAction.OccurredException>()
            .onEach { mutableException.emit(it.exception) }
            .launchIn(coroutineScope)
        dispatcher.observe<SettingAction.UpdateNotificationChannels>()
            .onEach { settingsState.value = settingsState.value.copy(notificationChannels = it.notificationChannels) }
            .launchIn(coroutineScope)
        dispatcher.observe<SettingAction.UpdateNotificationChannel>()
            .onEach { action ->
                settingsState.value = settingsState.value.copy(
                    notificationChannels = settingsState.value.notificationChannels.map {
                        // Only channels whose id matches change. With channels 1 and 2 and an
                        // action for channel 2 with isEnabled false, channel 1 stays as it is and
                        // channel 2 is disabled, and an unknown id leaves the list unchanged.
                        if (it.id == action.channelId) it.copy(isEnabled = action.isEnabled) else it
                    }
                )
            }
            .launchIn(coroutineScope)
        dispatcher.observe<SettingAction.UpdateSound>()
            .onEach { settingsState.value = settingsState.value.copy(sound = it.sound) }
            .launchIn(coroutineScope)
        dispatcher.observe<SettingAction.UpdateTrailerAutoplay>()
            .onEach { settingsState.value = settingsState.value.copy(trailerAutoplay = it.trailerAutoplay) }
            .launchIn(coroutineScope)
        dispatcher.observe<SettingAction.UpdateIsRemindMailSubscribed>()
            .onEach { settingsState.value = settingsState.value.copy(isRemindMailSubscribed = it.isSubscribed) }
            .launchIn(coroutineScope)
    }
}
