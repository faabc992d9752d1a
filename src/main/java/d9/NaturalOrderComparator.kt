package d9

/**
 * Ascending order; reversed() returns the shared ReverseOrderComparator instead of a new wrapper.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
