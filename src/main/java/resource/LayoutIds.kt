/*
 * Holds the layout resource id of the trailer autoplay setting.
 */
package resource

import com.m3.webinar.R

object LayoutIds {
    val TRAILER_AUTOPLAY_SETTING = R.layout.trailer_autoplay
}
