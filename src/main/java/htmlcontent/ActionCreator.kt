/*
 * Loads content for an id in the given scope and reports progress only through dispatcher events:
 * a loading-true status, then an item and/or an error, then a loading-false status.
 */
package htmlcontent

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

class ActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val htmlContentRepository: ContentRepository
) {

    fun loadHTMLContent(id: String) {
        coroutineScope.launch {
            dispatcher.emit(ContentAction.LoadingStatus(isLoading = true))

            val result = htmlContentRepository.loadContent(id)
            // A null value sends no item update, so listeners keep their earlier item.
            result.value?.let { dispatcher.emit(ContentAction.ItemUpdate(item = it)) }
            result.error?.let {
                Logger.instance.error(it, "Failed to load HTML content for id: $id")
                dispatcher.emit(ContentAction.ErrorState(error = it))
            }

            dispatcher.emit(ContentAction.LoadingStatus(isLoading = false))
        }
    }

}
