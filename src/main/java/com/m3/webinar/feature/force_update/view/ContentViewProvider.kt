package com.m3.webinar.feature.force_update.view

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

/**
 * Provider of the content view to be used for the root view of the force update activity.
 */
object ContentViewProvider : (FragmentActivity) -> View {

    /**
     * The first child of android.R.id.content is the root set by setContentView; without one this
     * throws IllegalStateException.
     */
    override fun invoke(activity: FragmentActivity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
}
