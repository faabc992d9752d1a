/*
 * Turns page-transition requests into TransitionEvent emissions on the EventDispatcher, each
 * launched in its own coroutine on coroutineScope so callers return at once.
 */
package app.transition

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 處理 Transition 事件的 Action Creator。
 */
class TransitionActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope
) {

    /**
     * 通知導頁完成。
     */
    fun complete() {
        // Emits in a new coroutine, so this returns before the event is dispatched.
        coroutineScope.launch {
            dispatcher.emit(TransitionEvent.Completed)
        }
    }

    /**
     * 通知已嘗試自動導頁，停用後續的自動導頁。
     */
    fun tryAutoTransition() {
        // Nothing here sends true, so auto transition stays disabled once this runs.
        coroutineScope.launch {
            dispatcher.emit(TransitionEvent.UpdateAutoTransitionable(false))
        }
    }

    /**
     * 嘗試導頁。通知有需要發生跳轉事件。
     */
    fun transition(destination: TransitionDestination) {
        // The destination passes through unchanged; acting on Occurred is left to whoever observes
        // the dispatcher.
        coroutineScope.launch {
            dispatcher.emit(TransitionEvent.Occurred(destination))
        }
    }
}
