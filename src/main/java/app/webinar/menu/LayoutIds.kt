/*
 * Each property reads one R.layout id once the object loads, so callers get plain ints and nothing
 * is inflated here.
 */
package app.webinar.menu

import com.m3.webinar.R

/**
 * Layouts of the home rows.
 */
object LayoutIds {
    val item_action = R.layout.item_action
    val item_campaign = R.layout.item_campaign
    val item_date_header = R.layout.item_date_header
    val item_dual_button = R.layout.item_dual_button
    val item_session = R.layout.item_session
    val item_speaker = R.layout.item_speaker
    val item_spacer = R.layout.item_spacer
    val item_text = R.layout.item_text
    val item_toggle = R.layout.item_toggle
}
