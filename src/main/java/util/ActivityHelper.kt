/*
 * onFinished only applies the shared slide transition to the given activity.
 */
package util

import android.app.Activity
import app.ui.ext.overrideSlideTransition

/**
 * The older screens' closing transition.
 */
object ActivityHelper {
    fun onFinished(activity: Activity) {
        activity.overrideSlideTransition()
    }
}
