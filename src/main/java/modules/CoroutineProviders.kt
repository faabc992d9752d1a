/*
 * Builds the coroutine context, the scope and the I/O dispatcher that the graph hands out.
 * CoroutineScopeProvider wraps whatever context it is given, so the supervisor behavior comes from
 * CoroutineContextProvider's context.
 */
package modules

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application scope's context: one failing child doesn't cancel the others. */
object CoroutineContextProvider {
    @JvmStatic
    fun provide(): CoroutineContext = SupervisorJob() + Dispatchers.Default
}

object CoroutineScopeProvider {
    @JvmStatic
    fun provide(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** The dispatcher the repositories do their I/O on. */
object DispatcherProvider {
    @JvmStatic
    fun provide(): CoroutineDispatcher = Dispatchers.IO
}
