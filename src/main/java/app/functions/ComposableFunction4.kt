/*
 * Declares a four-parameter function type returning R, called through invoke with p1 to p4.
 */
package app.functions

interface ComposableFunction4<P1, P2, P3, P4, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
