/*
 * Extends GroupieAdapter with a grid span lookup that asks each item first. It also gives one
 * entry point for replacing the whole list. setItems and submitList both call submitItems with
 * diffing on.
 */
package adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ext.getItemOrNull
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

/**
 * A GroupieAdapter whose list is replaced as a whole.
 */
open class ItemAdapter : GroupieAdapter() {

    /**
     * Answers for positions that hold no item; items answer for their own positions.
     */
    var fallbackSpanSizeLookup: GridLayoutManager.SpanSizeLookup? = null

    private val itemSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Example with spanCount 2: a position that holds an item returns that item's own span.
        // Where getItemOrNull gives null, the fallback answers, and with no fallback set the row
        // takes all 2 columns.
        override fun getSpanSize(position: Int): Int =
            getItemOrNull(position)?.getSpanSize(spanCount, position)
                ?: fallbackSpanSizeLookup?.getSpanSize(position)
                ?: spanCount
    }

    override fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup = itemSpanSizeLookup

    /**
     * With useDiffUtil only the rows that changed are redrawn; without it every row is.
     */
    fun submitItems(items: List<Group>, useDiffUtil: Boolean = true) {
        if (useDiffUtil) {
            update(items)
        } else {
            // clear runs before addAll, so old rows are never mixed in with the new ones.
            clear()
            addAll(items)
        }
    }

    /** Replaces the list, as submitItems does. */
    fun setItems(items: List<Group>) = submitItems(items)

    fun submitList(items: List<Group>) = submitItems(items)
}
