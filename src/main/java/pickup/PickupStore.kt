/*
 * Keeps pickup state in StateFlows that are fed by actions observed on the dispatcher. At
 * construction, two collectors start in the given scope, and they stop when that scope is
 * cancelled. Of the two states, only the item list is exposed.
 */
package pickup

import app.core.EventDispatcher
import logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PickupStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {
  private val loadingState = MutableStateFlow(false)
  private val loadingFlow: Flow<Boolean> = loadingState

  private val itemsState = MutableStateFlow<List<PickupItem>>(emptyList())
  val items: Flow<List<PickupItem>> = itemsState

  init {
    dispatcher.observe<PickupAction.ChangeLoadingStatus>()
      .onEach {
        loadingState.value = it.isLoading
      }
      .launchIn(coroutineScope)

    dispatcher.observe<PickupAction.UpdateItems>()
      .onEach {
        // Each UpdateItems replaces the whole list, and StateFlow emits nothing when the new list
        // equals the current one.
        itemsState.value = it.items

        Logger.log("PickupStore update items: ${it.items}")
      }
      .launchIn(coroutineScope)
  }
}
