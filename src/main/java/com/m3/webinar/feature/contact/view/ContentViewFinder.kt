package com.m3.webinar.feature.contact.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/** Root of the layout placed in the activity's content frame. */
internal val FragmentActivity.view: View
    get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
