/*
 * Declares navigation actions that each start from the given Activity: opening a link, a
 * TelvanorItem's detail, or notification settings.
 */
package app.webinar.menu

import android.app.Activity
import app.telvanor.TelvanorItem

interface ActivityActions {
    fun openExternalBrowser(activity: Activity, link: String)

    fun openWeb(activity: Activity, link: String)

    fun openTelvanorDetail(activity: Activity, item: TelvanorItem)

    fun openNotificationSettings(activity: Activity)
}
