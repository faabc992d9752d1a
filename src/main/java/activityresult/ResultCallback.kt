/*
 * Base for result receivers, where dispatch forwards a result to deliver with no Cancellation.
 */
package activityresult

import cancellation.Cancellation

abstract class ResultCallback<I> {

    abstract fun deliver(result: I, cancellation: Cancellation?)

    abstract fun cancel()

    open fun dispatch(result: I) {
        deliver(result, null)
    }

}
