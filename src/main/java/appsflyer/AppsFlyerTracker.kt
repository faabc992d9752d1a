/*
 * Thin wrapper over the attribution library's shared instance: trackDeepLink hands it an opened
 * intent with the stored context, and subscribeForDeepLink passes on only found link values.
 */
package appsflyer

import android.content.Context
import android.content.Intent
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult

/**
 * Client of the attribution service: hands it the app links it resolves (OneLink / deep_link_value).
 */
class AppsFlyerTracker(private val context: Context) {

    fun trackDeepLink(intent: Intent) {
        AppsFlyerLib.getInstance().performOnDeepLinking(intent, context)
    }

    /** Hands each deep link value that the service finds for a tracked link to [onDeepLink]. */
    fun subscribeForDeepLink(onDeepLink: (String) -> Unit) {
        // Results with another status, or a null link or value, never reach onDeepLink.
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            if (result.status == DeepLinkResult.Status.FOUND) result.deepLink?.deepLinkValue?.let(onDeepLink)
        }
    }
}
