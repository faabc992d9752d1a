package app.webinar.menu

import android.app.Activity
import app.telvanor.TelvanorItem

/**
 * The Activity is passed on every call rather than held.
 */
interface ActivityActions {
    fun openLink(activity: Activity, link: String)

    fun shareLink(activity: Activity, link: String)

    fun addToCalendar(activity: Activity, item: TelvanorItem)

    fun finishActivity(activity: Activity)
}
