/*
 * Blocks every touch from reaching the list's item views and declines to handle it itself, so
 * gestures go to the parent view instead.
 */
package com.m3.webinar.feature.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class InterceptTouchRecyclerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RecyclerView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Returning true diverts every touch away from the child item views.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning false declines the gesture, so the list never scrolls from touch.
        return false
    }
}
