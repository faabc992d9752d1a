/*
 * Helpers over the visible item range of a RecyclerView whose layout manager is a
 * LinearLayoutManager; the cast throws for any other kind. One installs a scroll listener that
 * reports the first and last visible positions only when that range changes. The other calls an
 * action for each position visible right now.
 */
package app.ui.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addVisibleRangeListener(notifyFirstAndLastPositions: (first: Int, last: Int) -> Unit) {
    // These are held by the listener across scroll events. Because they start at 0, a first
    // visible range of 0..0 is not reported.
    var firstPosition = 0
    var lastPosition = 0
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = this@addVisibleRangeListener.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // NO_POSITION appears when nothing is laid out. The event is then skipped and the
            // stored range is kept.
            if (firstVisibleItemPosition == RecyclerView.NO_POSITION ||
                lastVisibleItemPosition == RecyclerView.NO_POSITION
            ) {
                return
            } else if (firstPosition != firstVisibleItemPosition || lastPosition != lastVisibleItemPosition) {
                notifyFirstAndLastPositions(
                    firstVisibleItemPosition,
                    lastVisibleItemPosition
                )
            }
            // The range is stored after every valid event, so the next event compares against the
            // latest one.
            firstPosition = firstVisibleItemPosition
            lastPosition = lastVisibleItemPosition
        }
    })
}

fun RecyclerView.forEachVisiblePosition(action: (position: Int) -> Unit) {
    val layoutManager = this.layoutManager as LinearLayoutManager
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    if (firstVisibleItemPosition == RecyclerView.NO_POSITION ||
        lastVisibleItemPosition == RecyclerView.NO_POSITION
    ) {
        return
    }
    // The range is inclusive: first 3 and last 7 call action five times, for 3 through 7.
    for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
        action(position)
    }
}
