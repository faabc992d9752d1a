/*
 * String resource ids looked up by name: six label the notification sounds and three the
 * auto-update policies, so screens can turn a choice into its label.
 */
package res

import com.m3.webinar.R

/**
 * Labels of the notification sounds and of the auto-update policies.
 */
object ResourceIds {
    val silentRes = R.string.sound_silent
    val bellRes = R.string.sound_bell
    val announceRes = R.string.sound_announce
    val hyoushigiRes = R.string.sound_hyoushigi
    val uguisuRes = R.string.sound_uguisu
    val mamonakuRes = R.string.sound_mamonakukaienitasimasu
    val alwaysRes = R.string.policy_always
    val wifiOnlyRes = R.string.policy_wifi_only
    val neverRes = R.string.policy_never
}
