package notification

import app.notification.settings.SettingStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * The older view models' name for the store of the notification settings.
 */
typealias NotificationStore = SettingStore

/** The chosen sound, once it is known. */
fun NotificationStore.observeSounds(): Flow<SoundOption> = settings.mapNotNull { it.sound }.distinctUntilChanged()

/** The settings screen's view of the same sound. */
fun NotificationStore.state(): Flow<SoundOption> = observeSounds()
