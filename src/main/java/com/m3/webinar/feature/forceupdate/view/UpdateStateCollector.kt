/*
 * Turns each PlayStore event from the view model into opening the store at its URL through the
 * activity's injected navigator.
 */
package com.m3.webinar.feature.forceupdate.view

import com.m3.webinar.feature.forceupdate.viewmodel.ForceUpdateViewModel

import kotlinx.coroutines.flow.FlowCollector

class UpdateStateCollector(
	private val activity: ForceUpdateActivity,
) : FlowCollector<ForceUpdateViewModel.Event> {

	override suspend fun emit(value: ForceUpdateViewModel.Event) {
		when (value) {
			is ForceUpdateViewModel.Event.PlayStore -> {
				activity.navigator.openPlayStore(activity, value.url)
			}
		}
	}
}
