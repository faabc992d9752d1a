/*
 * Resource id aliases for the session row backgrounds and for the ic_live, ic_vod and switch on
 * and off icons.
 */
package app.webinar.menu

import com.m3.webinar.R

object DrawableIds {
    val bg_session_live = R.drawable.bg_session_live
    val bg_session_normal = R.drawable.bg_session_normal
    val ic_live = R.drawable.ic_live
    val ic_vod = R.drawable.ic_vod
    val ic_switch_on = R.drawable.ic_switch_on
    val ic_switch_off = R.drawable.ic_switch_off
}
