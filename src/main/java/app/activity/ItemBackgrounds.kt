/*
 * Drawable resource ids for row backgrounds: an enabled point, an enabled button, and the disabled
 * state.
 */
package app.activity

import com.m3.webinar.R

object ItemBackgrounds {
    val ENABLED_POINT = R.drawable.bg_point_enabled
    val ENABLED_BUTTON = R.drawable.bg_button_enabled
    val DISABLED = R.drawable.bg_button_disabled
}
