/*
 * Declares a callback that receives an Android Activity.
 */
package app.listeners

import android.app.Activity

interface ActivityCallback {
    fun onActivity(activity: Activity)
}
