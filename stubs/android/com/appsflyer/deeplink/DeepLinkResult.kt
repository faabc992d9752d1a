// Stand-in for the AppsFlyer attribution SDK's deep-link result types (not available here): only the
// members the app calls; AppsFlyerLib's stand-in fills them from the link itself.
package com.appsflyer.deeplink

fun interface DeepLinkListener {
    fun onDeepLinking(result: DeepLinkResult)
}

class DeepLinkResult(val status: Status, val deepLink: DeepLink?) {
    /**
     * No ERROR status here, unlike AppsFlyer's.
     */
    enum class Status { FOUND, NOT_FOUND }
}

class DeepLink(val deepLinkValue: String?)
