/*
 * Declares the three exits the login screen takes, each started from the given Activity.
 */
package login

import android.app.Activity

/**
 * Where the login screen leads: a web page (the profile check), the password reset page, and the
 * contents once logged in.
 */
interface LoginPresenter {
    fun openWebUrl(activity: Activity, url: String)
    fun openPasswordReset(activity: Activity)
    fun openContents(activity: Activity)
}
