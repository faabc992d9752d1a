/*
 * Lays out a vertical list and overlays one extra child, the header of the topmost visible row,
 * pinned at the top padding. After every layout and scroll, updateStickyHeader finds the first row
 * below the padding, walks back to its header, binds that header into the extra view if it
 * changed, and positions it. While the base class scrolls or reports positions and extents,
 * withoutStickyHeader detaches that view so only real rows count.
 */
package com.m3.webinar.feature.common.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that keeps the header of the rows on screen pinned at the top.
 * Headers are the positions the adapter calls sticky headers; when the next header reaches the pinned
 * one, it pushes it up. An adapter that is also a ViewSetup is told when a view is pinned
 * and when it is let go.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    /**
     * Held only while attached, so stickyHeaders reads the live adapter; null after detach, which
     * makes stickyHeaders null too.
     */
    private var recyclerView: RecyclerView? = null

    /** An extra child bound to the header's position, drawn over the rows. */
    private var stickyHeader: View? = null
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    /**
     * Read on every access, so an adapter swap takes effect at the next update; an adapter that is
     * not a StickyHeaders gives null and nothing is pinned.
     */
    private val stickyHeaders: StickyHeaders?
        get() = recyclerView?.adapter as? StickyHeaders

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    /**
     * Removing first keeps the base layout from treating the pinned view as a row; the pre-layout
     * pass is skipped, so only the real layout places a header.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Data may have changed, so the pinned view is bound anew after each layout.
        removeStickyHeader(recycler)
        super.onLayoutChildren(recycler, state)
        if (!state.isPreLayout) updateStickyHeader(recycler)
    }

    /**
     * Detached during the scroll, the pinned view is neither moved by dy nor recycled; afterwards
     * it is placed again for the new first row.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = withoutStickyHeader { super.scrollVerticallyBy(dy, recycler, state) }
        updateStickyHeader(recycler)
        return scrolled
    }

    // The pinned view is no row of the list: positions and scroll extents leave it out.

    override fun findFirstVisibleItemPosition(): Int = withoutStickyHeader { super.findFirstVisibleItemPosition() }

    override fun findFirstCompletelyVisibleItemPosition(): Int =
        withoutStickyHeader { super.findFirstCompletelyVisibleItemPosition() }

    override fun findLastVisibleItemPosition(): Int = withoutStickyHeader { super.findLastVisibleItemPosition() }

    override fun findLastCompletelyVisibleItemPosition(): Int =
        withoutStickyHeader { super.findLastCompletelyVisibleItemPosition() }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollRange(state) }

    private fun <R> withoutStickyHeader(block: () -> R): R {
        val header = stickyHeader ?: return block()
        // detachView keeps the view bound, so nothing is rebound, and the finally puts it back
        // even if block throws.
        detachView(header)
        try {
            return block()
        } finally {
            attachView(header)
        }
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler) {
        val stickyHeaders = stickyHeaders
        // The first row reaching below the top padding.
        val anchor = (0 until childCount).asSequence()
            .mapNotNull { getChildAt(it) }
            .firstOrNull { it !== stickyHeader && getDecoratedBottom(it) > paddingTop }
        // Example: with paddingTop 0, a row whose bottom is at -5 has scrolled off and is skipped,
        // and the next row, bottom 40, becomes the anchor.
        if (stickyHeaders == null || anchor == null) {
            removeStickyHeader(recycler)
            return
        }
        val anchorPosition = getPosition(anchor)
        // Walks back from the anchor: anchor 7 with headers at 0 and 5 gives 5, after visiting
        // positions 7, 6 and 5.
        val headerPosition = (anchorPosition downTo 0).firstOrNull { stickyHeaders.isStickyHeader(it) }
        // No header above the rows shown, or the header itself still sits in place.
        if (headerPosition == null ||
            (headerPosition == anchorPosition && getDecoratedTop(anchor) >= paddingTop)
        ) {
            removeStickyHeader(recycler)
            return
        }
        // At the same position the pinned view is kept and only repositioned; a new one is bound
        // from the recycler and added last, so it draws over the rows.
        if (headerPosition != stickyHeaderPosition) {
            removeStickyHeader(recycler)
            val view = recycler.getViewForPosition(headerPosition)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            stickyHeader = view
            stickyHeaderPosition = headerPosition
            (stickyHeaders as? StickyHeaders.ViewSetup)?.setupStickyHeaderView(view)
        }
        val header = stickyHeader ?: return
        val height = getDecoratedMeasuredHeight(header)
        // The next header below pushes the pinned one up as it arrives.
        val nextHeaderTop = (0 until childCount).asSequence()
            .mapNotNull { getChildAt(it) }
            .filter { it !== header }
            .firstOrNull { getPosition(it) > headerPosition && stickyHeaders.isStickyHeader(getPosition(it)) }
            ?.let { getDecoratedTop(it) }
        // Example: height 50 at paddingTop 0; a next header at top 30 gives top -20, pushed up by
        // 20, while one at top 80 leaves it at 0.
        val top = if (nextHeaderTop != null && nextHeaderTop < paddingTop + height) nextHeaderTop - height else paddingTop
        layoutDecoratedWithMargins(header, paddingLeft, top, width - paddingRight, top + height)
    }

    /**
     * State is cleared before the callback and recycling, so stickyHeader is already null when
     * teardownStickyHeaderView runs.
     */
    private fun removeStickyHeader(recycler: RecyclerView.Recycler) {
        val header = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        (stickyHeaders as? StickyHeaders.ViewSetup)?.teardownStickyHeaderView(header)
        removeAndRecycleView(header, recycler)
    }
}
