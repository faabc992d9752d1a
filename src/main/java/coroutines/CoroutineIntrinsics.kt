/*
 * Turns a receiver-taking lambda into a coroutine. createCoroutine wraps it without running it,
 * and startCoroutine resumes it at once with a success of Unit.
 */
package coroutines

import intrinsics.buildCoroutine
import intrinsics.interceptedContinuation
import intrinsics.suspendedMarker
import result.Result

fun <R, T> ((R, Continuation<T>) -> Any?).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Because the state starts at the suspended marker, the first resumeWith goes straight to the
    // intercepted continuation, and any later resume throws.
    return SafeContinuation(
        buildCoroutine(receiver, completion).interceptedContinuation(),
        suspendedMarker()
    )
}

fun <R, T> ((R, Continuation<T>) -> Any?).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    buildCoroutine(receiver, completion).interceptedContinuation().resumeWith(Result.success(Unit))
}
