/*
 * Handles the update screen's actions: a click emits a PlayStore event for the activity and sends
 * an update request, and a resume sends a resume request.
 */
package com.m3.webinar.feature.forceupdate.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import eop.EopFactory
import eop.EopRepository
import eop.send

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import model.UpdateItem
import model.storeUrl

/**
 * 強制アップデートのモーダルを表示するActivityのViewModel
 */
class ForceUpdateViewModel(
	private val eopRepository: EopRepository,
	private val eopFactory: EopFactory,
) : ViewModel() {

	sealed class Event {
		data class PlayStore(val url: String) : Event()
	}

	/**
	 * This flow has no replay, so an event emitted while nothing collects is dropped.
	 */
	private val eventChannel = MutableSharedFlow<Event>()
	val events: Flow<Event> = eventChannel

	fun onClickUpdateButton(item: UpdateItem) {
		viewModelScope.launch {
			eventChannel.emit(Event.PlayStore(item.storeUrl()))
		}
		// GlobalScope ties this send to no view-model lifecycle, so clearing the view model does
		// not cancel it.
		GlobalScope.launch {
			eopRepository.send(eopFactory.createUpdateRequest())
		}
	}

	fun onResume() {
		GlobalScope.launch {
			eopRepository.send(eopFactory.createResumeRequest())
		}
	}
}
