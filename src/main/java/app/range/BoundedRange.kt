/*
 * Defines a range of one comparable type with inclusive start and end bounds.
 */
package app.range

interface BoundedRange<T : Comparable<T>> {
    val start: T
    val endInclusive: T
}
