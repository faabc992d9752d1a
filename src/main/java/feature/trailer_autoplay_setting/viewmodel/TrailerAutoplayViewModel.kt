/*
 * Exposes the stored trailer autoplay policy as a flow and passes the user's choice on. selected
 * maps the store's settings to their trailerAutoplay field, and select sends the new policy to the
 * action creator before it reports the tap.
 */
package feature.trailer_autoplay_setting.viewmodel

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import app.notification.settings.TrailerAutoplay
import app.notification.settings.SettingActionCreator
import app.notification.settings.SettingStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The trailer autoplay setting: the stored policy, and choosing another.
 */
class TrailerAutoplayViewModel(
    settingStore: SettingStore,
    private val settingActionCreator: SettingActionCreator,
    private val eventTracker: EventTracker,
) : ViewModel() {
    val selected: Flow<TrailerAutoplay> = settingStore.settings.map { it.trailerAutoplay }

    init {
        // Runs once per instance, when the view model is constructed.
        settingActionCreator.loadInitializeData()
    }

    fun select(policy: TrailerAutoplay) {
        settingActionCreator.changeTrailerAutoplay(policy)
        // Reports the same policy that was just sent, after the change has been requested.
        eventTracker.sendTrailerSettingTap(policy)
    }
}
