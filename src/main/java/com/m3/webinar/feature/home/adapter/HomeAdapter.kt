package com.m3.webinar.feature.home.adapter

import adapter.ItemAdapter
import android.view.View
import app.ui.adapter.DateHeaderItem
import app.ui.ext.getItemOrNull
import com.m3.webinar.feature.common.widget.SelectionListener
import utils.DisplayUtils

/**
 * The home list's adapter: its date headers stick to the top while their day's sessions scroll.
 */
class HomeAdapter : ItemAdapter(), SelectionListener, SelectionListener.ViewAttachListener {

    override fun isSelectable(position: Int): Boolean = getItemOrNull(position) is DateHeaderItem

    override fun onViewAttached(view: View) {
        view.elevation = DisplayUtils.dpToPx(4f, view.context)
    }

    override fun onViewDetached(view: View) {
        view.elevation = 0f
    }
}
