/*
 * Gives the menu code short aliases for two colour resource ids.
 */
package app.webinar.menu

import com.m3.webinar.R

object ColorIds {
    val live_accent = R.color.live_accent
    val session_time_text = R.color.session_time_text
}
