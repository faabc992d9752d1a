package d9

/**
 * Ascending order; reversed() returns the shared g_2 instead of a new wrapper.
 */
internal object f_2 : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = g_2
}
