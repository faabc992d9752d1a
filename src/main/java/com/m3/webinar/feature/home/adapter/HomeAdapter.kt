/*
 * Marks every date header row as sticky, and gives a header a shadow while it is pinned and
 * removes the shadow when it is released.
 */
package com.m3.webinar.feature.home.adapter

import adapter.ItemAdapter
import android.view.View
import app.ui.adapter.DateHeaderItem
import app.ui.ext.getItemOrNull
import com.m3.webinar.feature.common.widget.StickyHeaders
import utils.DisplayUtils

/**
 * The home list's adapter: its date headers stick to the top while their day's sessions scroll.
 */
class HomeAdapter : ItemAdapter(), StickyHeaders, StickyHeaders.ViewSetup {

    /**
     * A null item from getItemOrNull fails the is check, so it is never treated as a header.
     */
    override fun isStickyHeader(position: Int): Boolean = getItemOrNull(position) is DateHeaderItem

    override fun setupStickyHeaderView(view: View) {
        // Elevation is in pixels, so 4dp is converted through the view's own context.
        view.elevation = DisplayUtils.dpToPx(4f, view.context)
    }

    override fun teardownStickyHeaderView(view: View) {
        // Reset to 0 so a header view that is no longer pinned does not keep the pinned shadow.
        view.elevation = 0f
    }
}
