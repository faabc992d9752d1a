// Stand-in for the AppsFlyer attribution SDK's AppsFlyerLib (not available here): only the members the
// app calls. It resolves a link by its own deep_link_value parameter and reports the result to the
// subscribed listener; a link without one is NOT_FOUND, as short links are resolved on the service's
// servers, which no stand-in here has.
package com.appsflyer

import android.content.Context
import android.content.Intent
import android.util.Log
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class AppsFlyerLib private constructor() {

    private var deepLinkListener: DeepLinkListener? = null

    fun subscribeForDeepLink(listener: DeepLinkListener) {
        deepLinkListener = listener
    }

    fun performOnDeepLinking(intent: Intent, context: Context) {
        Log.i("AppsFlyerLib", "deep link opened in ${context.packageName}: ${intent.data}")
        val value = intent.data?.getQueryParameter("deep_link_value")
        deepLinkListener?.onDeepLinking(
            if (value != null) DeepLinkResult(DeepLinkResult.Status.FOUND, DeepLink(value))
            else DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null)
        )
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
