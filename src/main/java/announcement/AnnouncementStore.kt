/*
 * Keeps the loading flag, the public item and the item list, updating each from its matching
 * action received through the dispatcher. The three observers start in the constructor and run in
 * the given scope, so they stop when that scope is cancelled. Readers get Flow views of the state
 * flows, which give each new collector the latest value.
 */
package announcement

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class AnnouncementStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

  private val mutableLoading = MutableStateFlow(false)
  val loading: Flow<Boolean>
    get() = mutableLoading

  /**
   * Starts as null, and an UpdatePublicItem carrying null sets it back to null.
   */
  private val mutablePublicItem = MutableStateFlow<AnnouncementItem?>(null)
  val publicItem: Flow<AnnouncementItem?>
    get() = mutablePublicItem

  private val mutableItems = MutableStateFlow<List<AnnouncementItem>>(emptyList())
  val items: Flow<List<AnnouncementItem>>
    get() = mutableItems

  init {
    dispatcher.observe(AnnouncementAction.ChangeLoadingStatus::class)
      .onEach { action: AnnouncementAction.ChangeLoadingStatus ->
        mutableLoading.value = action.isLoading
      }
      .launchIn(coroutineScope)

    dispatcher.observe(AnnouncementAction.UpdatePublicItem::class)
      .onEach { action: AnnouncementAction.UpdatePublicItem ->
        mutablePublicItem.value = action.item
        Logger.log("AnnouncementStore update publicItem: ${action.item}")
      }
      .launchIn(coroutineScope)

    dispatcher.observe(AnnouncementAction.UpdateItems::class)
      .onEach { action: AnnouncementAction.UpdateItems ->
        mutableItems.value = action.items
        Logger.log("AnnouncementStore update items: ${action.items}")
      }
      .launchIn(coroutineScope)
  }

}
