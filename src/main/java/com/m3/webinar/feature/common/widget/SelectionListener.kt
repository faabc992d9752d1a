package com.m3.webinar.feature.common.widget

import android.view.View

interface SelectionListener {
    /**
     * Called to determine if an item is selectable or not.
     *
     * @param position The position we are asking
     * @return True if it is selectable, false otherwise.
     */
    fun isSelectable(position: Int): Boolean

    /**
     * Notified with the view itself when it is attached and when it is detached.
     */
    interface ViewAttachListener {
        fun onViewAttached(view: View)
        fun onViewDetached(view: View)
    }
}
