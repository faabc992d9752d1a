/*
 * A single in-memory bus: emit pushes an action to every current collector, and observe narrows
 * the stream to one class.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass

class EventDispatcher {
    
    /**
     * With no replay or buffer, an action emitted while nobody collects is lost.
     */
    private val events: MutableSharedFlow<Action> = MutableSharedFlow()
    
    /**
     * Suspends until every current collector has received the event, because the flow has no
     * buffer.
     */
    suspend fun emit(event: Action) {
        events.emit(event)
    }
    
    /**
     * Only the exact class matches, so subclasses of T are not delivered.
     */
    fun <T: Action> observe(kclass: KClass<T>): Flow<T> =
        events
                .filter { it::class == kclass }
                .map {
                    // The cast is unchecked but holds, because the filter above lets through only
                    // instances whose class is kclass.
                    @Suppress("UNCHECKED_CAST")
                    it as T
                }

    inline fun <reified T: Action> observe(): Flow<T> = observe(T::class)
}
