/*
 * Declares a six-parameter function type returning R, with no invoke method of its own.
 */
package app.functions

interface ComposableFunction6<P1, P2, P3, P4, P5, P6, R> : Function<R>
