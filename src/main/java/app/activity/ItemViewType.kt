/*
 * Layout resource ids are unique, so using them as view types keeps the row types from colliding.
 */
package app.activity

import com.m3.webinar.R

/**
 * Layouts of the unreserved rows, which are also their view types.
 */
object ItemViewType {
    val WEBINAR_CARD = R.layout.webinar_card_item
    val ACTION_POINT = R.layout.action_point_item
    val SPEAKER = R.layout.speaker_item
    val DATE = R.layout.date_item
    val BUTTON = R.layout.button_item
}
