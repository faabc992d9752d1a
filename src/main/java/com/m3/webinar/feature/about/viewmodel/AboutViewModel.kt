/*
 * Turns link taps into one-shot UI events for a collecting view, and sends a request built by
 * eopFactory through eopRepository for each tap and for onResume. Requests run in GlobalScope, so
 * they outlive the ViewModel's clearing, while emits use viewModelScope.
 */
package com.m3.webinar.feature.about.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eop.EopFactory
import eop.EopRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AboutViewModel(
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory,
) : ViewModel() {

    /**
     * With no replay or buffer, an emit with no active collector is dropped, and with collectors
     * it suspends until each takes the event.
     */
    private val events: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    private val eventFlow: Flow<UiEvent> = events
    fun getEventFlow(): Flow<UiEvent> = eventFlow

    sealed class UiEvent {
        object TermsOfServiceEvent : UiEvent()
        object LicenseEvent : UiEvent()
        object PrivacyPolicyEvent : UiEvent()
    }

    fun onClickLicense() {
        viewModelScope.launch {
            events.emit(UiEvent.LicenseEvent)
        }
        GlobalScope.launch {
            // Both sends share one coroutine, so the title request goes only after the license
            // send returns.
            eopRepository.send(eopFactory.licenseRequest())
            eopRepository.send(eopFactory.licenseTitleRequest())
        }
    }

    fun onClickPrivacyPolicy() {
        viewModelScope.launch {
            events.emit(UiEvent.PrivacyPolicyEvent)
        }
        GlobalScope.launch {
            eopRepository.send(eopFactory.privacyPolicyRequest())
        }
    }

    fun onClickTermsOfService() {
        viewModelScope.launch {
            events.emit(UiEvent.TermsOfServiceEvent)
        }
        GlobalScope.launch {
            eopRepository.send(eopFactory.termsOfServiceRequest())
        }
    }

    fun onResume() {
        GlobalScope.launch {
            eopRepository.send(eopFactory.resumeRequest())
        }
    }
}
