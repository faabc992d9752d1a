/*
 * Contract for something that can open the login screen from an activity.
 */
package app.activity.callback

import android.app.Activity

interface ActivityHandler {
    fun openLogin(activity: Activity)
}
