/*
 * Lets an adapter mark which positions are sticky headers for StickyHeadersLinearLayoutManager,
 * which asks on every update; ViewSetup adds callbacks for when a header view is pinned and
 * released.
 */
package com.m3.webinar.feature.common.widget

import android.view.View

interface StickyHeaders {
    /**
     * Called to determine if an item is a sticky header or not.
     *
     * @param position The position we are asking
     * @return True if it is a sticky header, false otherwise.
     */
    fun isStickyHeader(position: Int): Boolean

    /**
     * Notified with the view itself when it is attached and when it is detached.
     */
    interface ViewSetup {
        fun setupStickyHeaderView(view: View)
        fun teardownStickyHeaderView(view: View)
    }
}
