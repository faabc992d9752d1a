// Stand-in for the AppsFlyer attribution SDK's AppsFlyerLib (not available here): only the member the
// app calls. It records each deep-link open in logcat instead of reporting it to the service.
package com.appsflyer

import android.content.Context
import android.content.Intent
import android.util.Log

class AppsFlyerLib private constructor() {

    fun performOnDeepLinking(intent: Intent, context: Context) {
        Log.i("AppsFlyerLib", "deep link opened in ${context.packageName}: ${intent.data}")
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
