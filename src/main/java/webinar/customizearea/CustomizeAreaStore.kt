/*
 * Holds the item list and per-site loading flags, which change only through actions observed on
 * the dispatcher. Each action type has its own collector launched in the given scope, so the
 * collectors stop when that scope is cancelled. Updates replace items site by site, removals drop
 * items by id, and Clear empties the list.
 */
package webinar.customizearea

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class CustomizeAreaStore (
    dispatcher: EventDispatcher,
    coroutineScope: CoroutineScope,
) {
    private val loadingStates = MutableStateFlow<Map<DisplaySite, Boolean>>(emptyMap())
    private val loadingStatesFlow: StateFlow<Map<DisplaySite, Boolean>> = loadingStates

    private val items = MutableStateFlow<List<CustomizeAreaItem>>(emptyList())
    val itemsFlow: StateFlow<List<CustomizeAreaItem>> = items

    init {
        dispatcher.observe(CustomizeAreaAction.ChangeLoadingStatus::class)
            .onEach {
                // Adds or overwrites this site's flag, and other sites keep theirs.
                loadingStates.value += (it.displaySite to it.isLoading)
            }
            .launchIn(coroutineScope)

        // Example: with A (site X) and B (site Y), the update {X: [C]} gives [B, C], and {X: []}
        // leaves [B].
        dispatcher.observe(CustomizeAreaAction.UpdateItems::class)
            .onEach {
                // Replace the items of every display site contained in the update
                items.value = items.value.filterNot { item -> it.items.keys.contains(item.displaySite) } +
                    it.items.values.flatten()
                Logger.instance.log("CustomizeAreaStore update items: ${it.items}")
            }
            .launchIn(coroutineScope)

        dispatcher.observe(CustomizeAreaAction.RemoveItem::class)
            .onEach {
                // Drops every item with this id, whatever its site. If no item matches, the list
                // stays the same.
                items.value = items.value.filterNot { item -> item.itemId == it.id }
            }
            .launchIn(coroutineScope)

        dispatcher.observe(CustomizeAreaAction.Clear::class)
            .onEach {
                items.value = emptyList()
            }
            .launchIn(coroutineScope)
    }
}
