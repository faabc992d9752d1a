package app.activity.callback

import android.app.Activity

/**
 * Single-method callback that receives an Activity.
 */
interface ActivityHandler {
    fun handleActivity(activity: Activity)
}
