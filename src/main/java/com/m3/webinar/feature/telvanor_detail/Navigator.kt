/*
 * Extends WebNavigator's links with one calendar call, which takes a context, an event item and a
 * title string.
 */
package com.m3.webinar.feature.telvanor_detail

import android.content.Context
import app.telvanor.TelvanorItem
import webfeature.WebNavigator

/**
 * The event detail screen's links, plus adding the event to the calendar.
 */
interface Navigator : WebNavigator {
    fun addToCalendar(activity: Context, dqBroadcastItem: TelvanorItem, title: String)
}
