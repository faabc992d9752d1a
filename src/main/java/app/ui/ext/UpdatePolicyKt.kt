/*
 * Maps each TrailerAutoplay option to its display resource id. The when has no else, so a new
 * option needs a branch here.
 */
package app.ui.ext

import app.notification.settings.TrailerAutoplay
import res.ResourceIds

fun TrailerAutoplay.policyResId() = when (this) {
    TrailerAutoplay.ALWAYS -> ResourceIds.alwaysRes
    TrailerAutoplay.WIFI_ONLY -> ResourceIds.wifiOnlyRes
    TrailerAutoplay.NEVER -> ResourceIds.neverRes
}
