/*
 * Turns dispatcher events into state: each observer runs in the given scope and writes the latest
 * item or loading flag into a state flow, which callers read as a plain Flow. Errors are only
 * logged, not stored.
 */
package htmlcontent

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class ContentStore(dispatcher: EventDispatcher, coroutineScope: CoroutineScope) {

    /**
     * Null until the first item update; setting an item equal to the current one, by
     * ContentItem.equals, does not notify collectors again.
     */
    private val mutableItem = MutableStateFlow<ContentItem?>(null)
    val item: Flow<ContentItem?> = mutableItem

    private val mutableLoading = MutableStateFlow(false)
    val loading: Flow<Boolean> = mutableLoading

    init {
        dispatcher.observe(ContentAction.ItemUpdate::class)
            .onEach {
                mutableItem.value = it.item
                Logger.instance.info("HTMLContentStore update item: ${it.item}")
            }.launchIn(coroutineScope)

        dispatcher.observe(ContentAction.LoadingStatus::class)
            .onEach {
                mutableLoading.value = it.isLoading
                Logger.instance.info("HTMLContentStore change loading status: ${it.isLoading}")
            }.launchIn(coroutineScope)

        dispatcher.observe(ContentAction.ErrorState::class)
            .onEach {
                Logger.instance.error(it.error, "HTMLContentStore occurred error")
            }.launchIn(coroutineScope)
    }
}
