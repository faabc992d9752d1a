/*
 * Marker interface that adds nothing beyond the inclusive start and end bounds.
 */
package app.range

interface ComparableRange<T : Comparable<T>> : BoundedRange<T>
