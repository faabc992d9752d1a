/*
 * Implements the telvanor_detail Navigator. Two methods pass a URL to ActivityHelper, and
 * addToCalendar builds a calendar insert intent from a TelvanorItem. The event location is the
 * item's detailUrl rewritten by UrlParams. The begin and end times are the item's liveDatePeriod
 * bounds converted to epoch milliseconds. None of the methods calls overrideCustomTransition.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import app.core.UrlParams
import app.core.end
import app.core.start
import app.helper.ActivityHelper
import app.util.toEpochMillis
import app.telvanor.TelvanorItem
import com.m3.webinar.feature.telvanor_detail.Navigator
import app.webinar.model.ScreenType

/**
 * Webconのビュー間の遷移を担当するクラス
 */
class EventCalendarNavigator : Navigator {
    /**
     * openExternalBrowser and openExternalApp call different ActivityHelper methods, and neither applies a
     * custom transition.
     */
    override fun openExternalBrowser(activity: Activity, url: String) {
        ActivityHelper(activity).openUrl(url)
    }

    override fun openExternalApp(activity: Activity, url: String) {
        ActivityHelper(activity).openExternalUrl(url)
    }

    /**
     * The title comes from the caller, not from the item. The location is the only value derived
     * from the URL.
     */
    override fun addToCalendar(context: Context, item: TelvanorItem, title: String) {
        //  pageContext、displaysite、mkepを削除して、pageContext=カレンダーと連結する
        val eventLocation = UrlParams.appendParams(
            UrlParams.removeParam(item.detailUrl, listOf("pageContext", "mkep", "displaysite")),
            mapOf("pageContext" to ScreenType.CALENDAR.value)
        )

        // ACTION_INSERT on Events.CONTENT_URI asks a calendar app to open a prefilled new-event
        // form. CalendarContract expects the begin and end extras as epoch milliseconds, hence
        // toEpochMillis.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, item.liveDatePeriod.start.toEpochMillis())
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, item.liveDatePeriod.end.toEpochMillis())
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)
        // Started on the given Context, not an Activity, so no custom transition applies.
        context.startActivity(intent)
    }
}
