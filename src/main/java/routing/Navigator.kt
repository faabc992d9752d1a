/*
 * Two destinations, each opened from the activity passed in.
 */
package routing

import android.app.Activity

/**
 * Where the splash screen sends the user once the login state is known.
 */
interface Navigator {
    fun openLogin(activity: Activity)
    fun openContents(activity: Activity)
}
