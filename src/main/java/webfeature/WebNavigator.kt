/*
 * Two ways to hand off a link: to the browser, or to whichever app handles the URL.
 */
package webfeature

import android.app.Activity

/**
 * Where a web screen sends the links it doesn't load itself.
 */
interface WebNavigator {
    fun openExternalBrowser(context: Activity, url: String)

    fun openExternalApp(context: Activity, url: String)
}
