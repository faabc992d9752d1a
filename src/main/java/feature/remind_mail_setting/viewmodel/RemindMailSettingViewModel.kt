package feature.remind_mail_setting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorMessages
import app.notification.settings.SettingActionCreator
import app.notification.settings.SettingStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The reminder mail setting: the server's value until the user picks one, saved on request.
 */
class RemindMailSettingViewModel(
    settingStore: SettingStore,
    private val settingActionCreator: SettingActionCreator,
    errorMessages: ErrorMessages,
) : ViewModel() {
    sealed class Event {
        data object NavigateBack : Event()
    }

    /** The user's pick, null until one is made. */
    private val choice = MutableStateFlow<Boolean?>(null)

    /** True when reminders are on; null while neither the server nor the user has said. */
    val toggleState: Flow<Boolean?> =
        combine(settingStore.settings.map { it.isRemindMailSubscribed }, choice) { stored, chosen -> chosen ?: stored }

    val messages: Flow<String> = settingStore.exception.map { errorMessages.messageFor(it) }

    private val eventChannel = MutableSharedFlow<Event>()
    val events: Flow<Event> = eventChannel

    init {
        settingActionCreator.loadSettings()
    }

    fun setReminderEnabled(enabled: Boolean) {
        choice.value = enabled
    }

    /** Saves the pick, if any, and leaves; like every setting, the change shows before it is saved. */
    fun onSave() {
        choice.value?.let { settingActionCreator.changeIsRemindMailSubscribed(it) }
        viewModelScope.launch { eventChannel.emit(Event.NavigateBack) }
    }
}
