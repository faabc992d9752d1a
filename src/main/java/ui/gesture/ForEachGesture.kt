package ui.gesture

import java.util.concurrent.CancellationException
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/**
 * Returns `true` if all the pointers associated with these [PointerEvent]s are up.
 */
fun AwaitPointerEventScope.allPointersUp(): Boolean =
    currentEvent.changes.none { it.pressed }

/**
 * Waits for all the pointers associated with these [PointerEvent]s to be up.
 */
suspend fun AwaitPointerEventScope.awaitAllPointersUp(
    pass: PointerEventPass = PointerEventPass.Final
) {
    // Returns early so no event is awaited when nothing is pressed.
    if (allPointersUp()) {
        return
    }
    do {
        val event = awaitPointerEvent(pass)
    } while (event.changes.any { it.pressed })
}

/**
 * Runs [block] for each gesture while the calling coroutine is active,
 * waiting for all pointers to be up before the next gesture starts.
 */
suspend fun PointerInputScope.awaitEachGesture(
    block: suspend AwaitPointerEventScope.() -> Unit
) {
    // Captured outside awaitPointerEventScope so checks use the caller's context.
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                awaitAllPointersUp()
            } catch (e: CancellationException) {
                // If the caller's context still passes, the cancellation ends only this gesture.
                // Wait for release, then loop.
                if (currentContext.isActive) {
                    awaitAllPointersUp()
                } else {
                    // Rethrown so cancellation of the caller itself propagates.
                    throw e
                }
            }
        }
    }
}
