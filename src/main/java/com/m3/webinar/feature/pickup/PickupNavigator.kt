/*
 * Two navigation calls, each taking the calling activity and a target url; the implementation
 * decides how each one is opened.
 */
package com.m3.webinar.feature.pickup

import android.app.Activity

/**
 * Where the old pickup tab's rows lead: a detail page, or a page that opens in the browser.
 */
interface PickupNavigator {
    fun openDetail(activity: Activity, url: String)
    fun openExternalBrowser(activity: Activity, url: String)
}
