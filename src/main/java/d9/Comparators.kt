package d9

// Compares a and b with each selector in turn; the first non-zero result wins.
private fun <T> e(
    a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>
): Int {
    for (selector in selectors) {
        // compareValues ranks null before any non-null value.
        val result = compareValues(selector(a), selector(b))
        if (result != 0) return result
    }
    return 0
}

/**
 * Returns a comparator that compares values of type [T] in their natural order.
 *
 * The returned comparator throws an exception if a value is not [Comparable] or `null`.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>

/**
 * Returns a comparator that compares values by the given [selectors], one after another.
 */
public fun <T> compareBy(
    vararg selectors: ((T) -> Comparable<*>?)
): Comparator<T> {
    // An empty selector list throws IllegalArgumentException.
    require(selectors.isNotEmpty())
    return Comparator { a: T, b: T -> e(a, b, selectors) }
}

public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The identity check also makes two nulls equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    a as Comparable<Any>
    return a.compareTo(b)
}
