package ui.gesture

import B9.F0_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import w0.d_2
import w0.r_2

/**
 * Returns `true` if all the pointers associated with these [PointerEvent]s are up.
 */
fun d_2.allPointersUp(): Boolean =
    V().c().none { it.i() }

/**
 * Waits for all the pointers associated with these [PointerEvent]s to be up.
 */
suspend fun d_2.awaitAllPointersUp(
    pass: r_2 = r_2.Final
) {
    // Returns early so no event is awaited when nothing is pressed.
    if (allPointersUp()) {
        return
    }
    do {
        val event = W0(pass)
    } while (event.c().any { it.i () })
}

/**
 * Runs [block] for each gesture while the calling coroutine is active,
 * waiting for all pointers to be up before the next gesture starts.
 */
suspend fun w0.L_2.awaitEachGesture(
    block: suspend d_2.() -> Unit
) {
    // Captured outside h0 so checks use the caller's context.
    val currentContext = coroutineContext
    h0 {
        while (F0_2.n(currentContext)) {
            try {
                block()
                awaitAllPointersUp()
            } catch (e: CancellationException) {
                // If the caller's context still passes, the cancellation ends only this gesture.
                // Wait for release, then loop.
                if (F0_2.n(currentContext)) {
                    awaitAllPointersUp()
                } else {
                    // Rethrown so cancellation of the caller itself propagates.
                    throw e
                }
            }
        }
    }
}
