package appsflyer

import android.content.Context
import android.content.Intent
import com.appsflyer.AppsFlyerLib

/**
 * Client of the attribution service: hands it the app links it resolves (OneLink / deep_link_value).
 */
class AppsFlyerTracker(private val context: Context) {

    fun trackDeepLink(intent: Intent) {
        AppsFlyerLib.getInstance().performOnDeepLinking(intent, context)
    }
}
