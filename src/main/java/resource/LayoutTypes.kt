/*
 * Layout resource ids double as the VOD list's view types, so each row type stays distinct.
 */
package resource

import com.m3.webinar.R

/**
 * Layouts of the VOD rows, which are also their view types.
 */
object LayoutTypes {
    val SESSION = R.layout.session
    val SPEAKER = R.layout.speaker
    val ACTION_POINT = R.layout.action_point
    val BUTTON = R.layout.button
    val PLACEHOLDER = R.layout.placeholder
}
