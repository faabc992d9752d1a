/*
 * Turns a URL-scheme string into navigation events. handle asks the parser for a destination, then
 * launches a coroutine on coroutineScope that emits a TransitionEvent through the dispatcher, so
 * the event may go out after handle returns. Only the Telvanor case does I/O: it fetches an item
 * from the ContentSource before emitting. A URL the parser does not recognise only logs a warning.
 */
package deeplink

import app.core.EventDispatcher
import app.core.UrlParams
import app.transition.TransitionDestination
import app.transition.TransitionEvent
import domain.content.ContentSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Keeps no state of its own, so each handle call depends only on its url argument and the injected
 * collaborators.
 */
class UrlSchemeActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val contentRepository: ContentSource,
    private val parser: DeepLinkParser,
) {
    fun handle(url: String) {
        when (val destination = parser.parse(url = url)) {
            is DeepLinkParser.Destination.Telvanor -> {
                // The fetch runs inside the coroutine, so a slow repository delays this event
                // rather than the caller of handle.
                coroutineScope.launch {
                    val result = contentRepository.fetchItem(id = destination.id)
                    // item and error are checked independently: if both are set, both events are
                    // emitted, and if both are null, nothing is emitted.
                    val item = result.value
                    if (item != null) {
                        // Carry the link's parameters over to the item's detail URL.
                        val detailUrl = UrlParams.appendParams(
                            uri = item.detailUrl,
                            keyValues = destination.parameters,
                        )
                        // copy keeps the fetched item's other fields and replaces only detailUrl.
                        val newItem = item.copy(detailUrl = detailUrl)
                        dispatcher.emit(TransitionEvent.Occurred(destination = TransitionDestination.Telvanor(item = newItem)))
                    }
                    val error = result.error
                    if (error != null) {
                        Logger.error(error = error)
                        dispatcher.emit(event = TransitionEvent.OccurredException(exception = error))
                    }
                }
            }

            is DeepLinkParser.Destination.Unreserved -> {
                coroutineScope.launch {
                    dispatcher.emit(event = TransitionEvent.Occurred(destination = TransitionDestination.Unreserved))
                }
            }

            is DeepLinkParser.Destination.Vod -> {
                coroutineScope.launch {
                    dispatcher.emit(event = TransitionEvent.Occurred(destination = TransitionDestination.Vod))
                }
            }

            is DeepLinkParser.Destination.Campaign -> {
                coroutineScope.launch {
                    dispatcher.emit(event = TransitionEvent.Occurred(destination = TransitionDestination.Campaign))
                }
            }

            is DeepLinkParser.Destination.Pickup -> {
                coroutineScope.launch {
                    dispatcher.emit(event = TransitionEvent.Occurred(destination = TransitionDestination.Pickup))
                }
            }

            is DeepLinkParser.Destination.Web -> {
                coroutineScope.launch {
                    // Passes the whole original url, not a field of the parsed destination.
                    dispatcher.emit(event = TransitionEvent.Occurred(destination = TransitionDestination.Web(url = url)))
                }
            }

            is DeepLinkParser.Destination.ActionHistory -> {
                coroutineScope.launch {
                    dispatcher.emit(event = TransitionEvent.Occurred(destination = TransitionDestination.ActionHistory))
                }
            }

            is DeepLinkParser.Destination.HTMLContent -> {
                coroutineScope.launch {
                    dispatcher.emit(
                        event = TransitionEvent.Occurred(
                            destination = TransitionDestination.HTMLContent(
                                id = destination.id
                            )
                        )
                    )
                }
            }

            // A null parse result launches no coroutine and emits no event, so the warning is the
            // only trace.
            null -> {
                Logger.warn(message = "unknown url scheme: $url")
            }
        }
    }
}
