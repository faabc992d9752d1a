/*
 * Iterates an integer progression that can go up or down, tracking the next value and whether any
 * value remains. It stops once it returns the end value.
 */
package app.range

import java.util.NoSuchElementException

internal class IntProgressionIterator(first: Int, private val end: Int, private val step: Int) :
    IntIterator() {
    private var hasNext = if (step > 0) first <= end else first >= end
    private var next = if (hasNext) first else end

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = this.next
        // End must be exactly reachable from first by step, since only reaching it stops
        // iteration; e.g. 1, 7, step 3 gives 1, 4, 7.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
