/*
 * Finds the same view as ContentRootFinder, the first child of android.R.id.content, which the
 * activity binds to anchor error Snackbars; it throws IllegalStateException without content.
 */
package com.m3.webinar.feature.sound_list.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * Activityから[FragmentActivity.setContentView]で設定されたViewを探して返す。
 */
object SnackbarHostFinder : (FragmentActivity) -> View {
    override fun invoke(context: FragmentActivity): View =
        context.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: error(
            "Call setContentView or Use Activity's secondary constructor passing layout res id.",
        )
}
