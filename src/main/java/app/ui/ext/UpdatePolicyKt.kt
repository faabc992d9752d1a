package app.ui.ext

import app.notification.settings.AutoUpdatePolicy
import res.ResourceIds

/**
 * Label resource for each policy; the when has no else, so new policies must be added.
 */
fun AutoUpdatePolicy.policyResId() = when (this) {
    AutoUpdatePolicy.ALWAYS -> ResourceIds.alwaysRes
    AutoUpdatePolicy.WIFI_ONLY -> ResourceIds.wifiOnlyRes
    AutoUpdatePolicy.NEVER -> ResourceIds.neverRes
}
