/*
 * Layout ids used as view types stay unique without a separate numbering, because resource ids are
 * distinct.
 */
package res

import com.m3.webinar.R

/**
 * Layouts of the campaign rows, which are also their view types.
 */
object ViewTypes {
    val ACTION = R.layout.action_item
    val CLICKABLE = R.layout.clickable_item
    val PLACEHOLDER = R.layout.placeholder_item
    val TITLE = R.layout.title_item
    val THUMBNAIL = R.layout.thumbnail_item
    val PRICE = R.layout.price_item
}
