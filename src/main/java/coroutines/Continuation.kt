/*
 * A continuation resumed with an untyped result that exposes its coroutine context.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {

    val context: CoroutineContext

    fun resumeWith(result: Any)
}
