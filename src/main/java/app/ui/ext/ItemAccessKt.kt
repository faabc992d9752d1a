/*
 * Returns the adapter item at a position, or null when the position is out of range.
 */
package app.ui.ext

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

fun GroupAdapter<*>.getItemOrNull(position: Int): Item<*>? {
    return try {
        getItem(position)
    } catch (_: IndexOutOfBoundsException) {
        null
    }
}
