/*
 * Guards a continuation so it is resumed at most once, and tells the suspending caller whether a
 * result arrived before it suspended. The volatile result field moves by compare-and-set from
 * UNDECIDED either to a stored result, when resume comes first, or to the suspended marker, when
 * getOrThrow comes first. A resume after suspension sets RESUMED and forwards to the delegate.
 */
package coroutines

import intrinsics.SuspendState
import intrinsics.suspendedMarker
import result.Result
import stackframe.CoroutineStackFrame
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

class SafeContinuation<T>(private val delegate: Continuation<T>, result: Any?) : Continuation<T>, CoroutineStackFrame {

    private companion object {
        @Suppress("UNCHECKED_CAST")
        private val RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
            SafeContinuation::class.java, Any::class.java, "result")
    }

    @Volatile
    private var result: Any? = result

    override val callerFrame:
        CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override val context: CoroutineContext get() = delegate.context

    constructor(delegate: Continuation<T>) : this(delegate, SuspendState.UNDECIDED)

    fun getOrThrow(): Any? {
        var result = this.result
        if (result === SuspendState.UNDECIDED) {
            // If this CAS fails, resumeWith stored a result in the meantime, so the field is
            // reread.
            if (RESULT_UPDATER.compareAndSet(this, SuspendState.UNDECIDED, suspendedMarker())) return suspendedMarker()
            result = this.result 
        }
        return when {
            result === SuspendState.RESUMED -> suspendedMarker() 
            // A stored Failure is rethrown to the caller rather than returned.
            result is Result.Failure -> throw result.exception
            else -> result 
        }
    }

    override fun resumeWith(result: Any) {
        while (true) { 
            val current = this.result 
            when {
                // Resuming before getOrThrow only stores the result, which getOrThrow later
                // returns. A failed CAS loops and re-checks.
                current === SuspendState.UNDECIDED -> if (RESULT_UPDATER.compareAndSet(this, SuspendState.UNDECIDED, result)) return
                current === suspendedMarker() -> {
                    if (RESULT_UPDATER.compareAndSet(this, suspendedMarker(), SuspendState.RESUMED)) {
                        delegate.resumeWith(result)
                        return
                    }
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override fun toString(): String = "SafeContinuation for $delegate"
}
