/*
 * Suspends a coroutine until a Play services Task finishes. It returns the task's result, rethrows
 * its exception, or throws a CancellationException if the task was cancelled. A task that is
 * already complete is handled without suspending. A pending task gets a completion listener that
 * runs on DirectExecutor.
 */
package app.tasks

import b4.b_2
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> await(task: Task<T>): T {
    return awaitInternal(task, null)
}

private suspend fun <T> awaitInternal(
    task: Task<T>, cancellationTokenSource: b_2?
): T {
    if (task.isComplete) {
        // Already finished: return or throw right away without suspending
        val exception = task.exception
        if (exception != null) {
            throw exception
        }
        if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }
    return suspendCancellableCoroutine { continuation ->
        task.addOnCompleteListener(DirectExecutor, {
            task ->
                val exception = task.exception
                if (exception == null) {
                    if (task.isCanceled) {
                        // Cancelling the continuation makes the awaiting caller get a
                        // CancellationException, as in the already-complete branch.
                        continuation.cancel()
                    } else {
                        continuation.resume(task.result)
                    }
                } else {
                    continuation.resumeWithException(exception)
                }
        })
        if (cancellationTokenSource != null) {
            continuation.invokeOnCancellation {
                cancellationTokenSource.a()
            }
        }
    }
}
