/*
 * Turns a removal request into a RemoveItem action, which is emitted inside a coroutine launched
 * on the given scope.
 */
package webinar.customizearea

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomizeAreaActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
) {
    fun removeCustomizeArea(itemId: Int) {
        coroutineScope.launch {
            dispatcher.emit(CustomizeAreaAction.RemoveItem(itemId))
        }
    }
}
