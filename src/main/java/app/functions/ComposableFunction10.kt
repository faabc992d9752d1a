/*
 * Declares a ten-parameter function type returning R, with no invoke method of its own.
 */
package app.functions

interface ComposableFunction10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : Function<R>
