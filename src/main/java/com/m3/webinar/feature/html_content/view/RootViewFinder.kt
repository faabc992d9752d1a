/*
 * Supplies the content frame's first child, the inflated root layout, for the binding created in
 * onCreate.
 */
package com.m3.webinar.feature.html_content.view

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity

object RootViewFinder : (FragmentActivity) -> View {
    /**
     * Throws IllegalStateException when the content frame holds no child view.
     */
    override fun invoke(activity: FragmentActivity): View =
        activity.findViewById<ViewGroup>(
            Window.ID_ANDROID_CONTENT
        ).getChildAt(0) ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
}
