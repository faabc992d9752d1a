package d9

/**
 * Descending by swapping arguments; reversing gives back f_2.
 */
internal object g_2 : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = f_2
}
