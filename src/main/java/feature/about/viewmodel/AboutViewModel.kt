/*
 * Turns About-screen clicks into one-shot events on a shared flow and sends matching analytics
 * through the event tracker. Each emit is launched in the view-model scope, so logging runs
 * without waiting for collectors.
 */
package feature.about.viewmodel

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AboutViewModel(private val eopLogger: EventTracker) : ViewModel() {

    sealed class AboutEvent {
        data object License : AboutEvent()

        data object PrivacyPolicy : AboutEvent()

        data object TermsOfService : AboutEvent()
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector takes it.
     */
    private val mutableEvents = MutableSharedFlow<AboutEvent>()

    val events: Flow<AboutEvent> = mutableEvents

    fun onClickLicense() {
        viewModelScope.launch { mutableEvents.emit(AboutEvent.License) }
        eopLogger.sendAboutLicenseTap()
        eopLogger.sendLicensePageView()
    }

    fun onClickPrivacyPolicy() {
        viewModelScope.launch { mutableEvents.emit(AboutEvent.PrivacyPolicy) }
        eopLogger.sendAboutPrivacyPolicyTap()
    }

    fun onClickTermsOfService() {
        viewModelScope.launch { mutableEvents.emit(AboutEvent.TermsOfService) }
        eopLogger.sendAboutTermsOfService()
    }

    /**
     * Back only logs a page view and emits no event.
     */
    fun onClickBack() {
        eopLogger.sendAboutPageView()
    }
}
