/*
 * Holds TV listing state in StateFlows that change only in response to actions observed on the
 * EventDispatcher. Each action type has its own collector, launched in the given scope. Most
 * collectors simply replace one flow's value. AddListItem instead appends a page of items, either
 * to the all-items list or to an already loaded category entry. Consumers read only the read-only
 * Flow views.
 */
package app.tv

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TvStore(
    dispatcher: EventDispatcher,
    coroutineScope: CoroutineScope,
) {
    private val _loading = MutableStateFlow(false)
    val loading: Flow<Boolean> = _loading

    private val _tvState = MutableStateFlow(TvListItem(listOf(), null))
    val tvState: Flow<TvListItem> = _tvState

    private val _channels = MutableStateFlow(listOf<TvCategory>())
    val channels: Flow<List<TvCategory>> = _channels

    private val _entries = MutableStateFlow(mapOf<TvCategoryId, TvListItem>())
    val entries: Flow<Map<TvCategoryId, TvListItem>> = _entries

    /**
     * These collectors live as long as coroutineScope, so cancelling that scope stops every state
     * update.
     */
    init {
        dispatcher.observe<TvAction.ChangeLoadingStatus>()
            .onEach { _loading.value = it.isLoading }
            .launchIn(coroutineScope)

        dispatcher.observe<TvAction.UpdateAllListItem>()
            .onEach { _tvState.value = it.listItem }
            .launchIn(coroutineScope)

        dispatcher.observe<TvAction.UpdateCategories>()
            .onEach { _channels.value = it.categories }
            .launchIn(coroutineScope)

        dispatcher.observe<TvAction.UpdateListItems>()
            .onEach { _entries.value = it.listItems }
            .launchIn(coroutineScope)

        dispatcher.observe<TvAction.AddListItem>()
            .onEach {
                // Both branches keep the earlier items and take the new page's endCursor. For
                // example, 20 existing items plus a 10-item page give 30 items and the page's
                // cursor. For categories, += builds a new map, so the StateFlow emits a new value.
                if (it.categoryId == TvCategoryId.AllCategoryId) {
                    _tvState.value = TvListItem(
                        items = _tvState.value.items + it.listItem.items,
                        endCursor = it.listItem.endCursor
                    )
                } else {
                    // Only categories that were already loaded get the new page appended
                    _entries.value[it.categoryId]?.let { item ->
                        _entries.value += mapOf(
                            it.categoryId to TvListItem(
                                items = item.items + it.listItem.items,
                                endCursor = it.listItem.endCursor
                            )
                        )
                    }
                }
            }
            .launchIn(coroutineScope)
    }

}
