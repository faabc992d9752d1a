/*
 * Applies user changes to notification and playback settings by emitting events on the dispatcher
 * and persisting them through the two repositories. Each call launches its own coroutine on the
 * given scope. The change methods emit the new value before writing it. If the write throws, they
 * log the error, emit OccurredException and then emit a value that undoes the change. The load
 * methods read stored settings and emit them, so listeners start from saved state.
 */
package app.notification.settings

import app.core.EventDispatcher
import logging.Logger
import app.notification.NotificationRepository
import app.notification.NotificationSound
import app.notification.settings.SettingAction as Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingActionCreator(private val dispatcher: EventDispatcher,
                           private val coroutineScope: CoroutineScope,
                           private val notificationRepository: NotificationRepository,
                           private val settingRepository: SettingRepository) {

  /**
   * If saving fails, the undo step emits null rather than the previous value, so listeners are
   * left with an unknown subscription state.
   */
  fun changeIsRemindMailSubscribed(isRemindMailSubscribed: Boolean) {
    coroutineScope.launch {
      try {
        dispatcher.emit(Action.UpdateIsRemindMailSubscribed(isRemindMailSubscribed))
        settingRepository.setRemindMailSubscribed(isRemindMailSubscribed)
      } catch (e: Exception) {
        Logger.error(e)
        dispatcher.emit(Action.OccurredException(e))
        dispatcher.emit(Action.UpdateIsRemindMailSubscribed(null))
      }
    }
  }

  fun changeStartNotificationSound(sound: NotificationSound) {
    coroutineScope.launch {
      try {
        dispatcher.emit(Action.UpdateSound(sound))
        // Saves the chosen sound for channel "36" on this device's receiver. If that fails, the
        // selection is cleared.
        notificationRepository.updateReceiverSound("36", sound)
      } catch (e: Exception) {
        Logger.error(e)
        dispatcher.emit(Action.OccurredException(e))
        // As with the mail setting, a failed save resets the sound to null rather than to the
        // earlier choice.
        dispatcher.emit(Action.UpdateSound(null))
      }
    }
  }

  fun changeTrailerAutoplay(trailerAutoplay: TrailerAutoplay) {
    coroutineScope.launch {
      try {
        dispatcher.emit(Action.UpdateTrailerAutoplay(trailerAutoplay))
        settingRepository.setTrailerAutoplay(trailerAutoplay)
      } catch (e: Exception) {
        Logger.error(e)
        dispatcher.emit(Action.OccurredException(e))
        // The stored value is the one before this change.
        dispatcher.emit(Action.UpdateTrailerAutoplay(settingRepository.getTrailerAutoplay()))
      }
    }
  }

  /**
   * Reads and emits only trailer autoplay, without a try/catch; loadSettings emits the full set.
   */
  fun loadInitializeData() {
    coroutineScope.launch {
      val trailerAutoplay = settingRepository.getTrailerAutoplay()
      dispatcher.emit(Action.UpdateTrailerAutoplay(trailerAutoplay))
    }
  }

  /**
   * Failures here are only logged and no OccurredException is emitted, so listeners keep whatever
   * state they already had.
   */
  fun loadSettings() {
    coroutineScope.launch {
      try {
        val settings = settingRepository.getSettings()
        dispatcher.emit(Action.UpdateNotificationChannels(settings.notificationChannels))
        // Sound and mail subscription are emitted only when present, so a null leaves the earlier
        // value in place; channels and trailer autoplay are always emitted.
        settings.sound?.let {
          dispatcher.emit(Action.UpdateSound(it))
        }
        settings.isRemindMailSubscribed?.let {
          dispatcher.emit(Action.UpdateIsRemindMailSubscribed(it))
        }
        dispatcher.emit(Action.UpdateTrailerAutoplay(settings.trailerAutoplay))
      } catch (e: Exception) {
        Logger.error(e)
      }
    }
  }

  fun updateNotificationChannel(channelId: String, isEnabled: Boolean) {
    coroutineScope.launch {
      try {
        dispatcher.emit(Action.UpdateNotificationChannel(channelId, isEnabled))
        notificationRepository.setChannelPermissionEnabled(channelId, isEnabled)
      } catch (e: Exception) {
        Logger.error(e)
        dispatcher.emit(Action.OccurredException(e))
        // The undo step emits the inverted flag, e.g. enabling "x" and failing to save it emits
        // UpdateNotificationChannel("x", false).
        dispatcher.emit(Action.UpdateNotificationChannel(channelId, !isEnabled))
      }
    }
  }
}
