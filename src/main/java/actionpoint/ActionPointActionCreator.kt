package actionpoint

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import webinar.customizearea.CustomizeAreaAction

/**
 * Runs the history load on the given scope and turns its result into dispatcher actions. On
 * success it emits the events and the customize areas; on failure it logs the exception and emits
 * it. Callers get nothing back and read the outcome from the stores instead.
 */
class ActionPointActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val actionPointRepository: ActionPointRepository,
) {
    /**
     * Loads the action-point history with its reward areas; a failure reaches the store's errors.
     */
    fun refresh() {
        coroutineScope.launch {
            val result = actionPointRepository.loadAllActionPointEvents()
            // value and error are checked separately, so a result holding both would emit all
            // three actions.
            result.value?.let { histories ->
                dispatcher.emit(ActionPointAction.ActionPointEventsUpdated(histories.events))
                // The areas go out as a customize-area action on the same dispatcher, so the
                // customize-area store receives them rather than this package's store.
                dispatcher.emit(CustomizeAreaAction.UpdateItems(histories.areas))
            }
            result.error?.let { throwable ->
                Logger.error(throwable)
                dispatcher.emit(ActionPointAction.OccurredException(throwable))
            }
        }
    }
}
