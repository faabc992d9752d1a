/*
 * Exposes a flow of events that any collector can observe.
 */
package events

import kotlinx.coroutines.flow.Flow

interface EventSource {
    val events: Flow<Event>
}
