package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Event handler backed by a shared flow that drops the oldest events when its buffer is full.
 */
internal class EventChannel : EventHandler {

    /**
     * No replay, so collectors see only later events; with DROP_OLDEST, emit never suspends and
     * tryEmit always returns true.
     */
    private val buffer = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override suspend fun emit(event: Event) {
        buffer.emit(event = event)
    }

    override fun tryEmit(event: Event): Boolean {
        return buffer.tryEmit(event)
    }

    override val events: MutableSharedFlow<Event>
        get() = buffer

}
