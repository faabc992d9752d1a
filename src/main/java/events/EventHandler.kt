/*
 * Handler contract adding suspending and non-suspending event emission to EventSource.
 */
package events

interface EventHandler : EventSource {
    suspend fun emit(event: Event)
    fun tryEmit(event: Event): Boolean
}
