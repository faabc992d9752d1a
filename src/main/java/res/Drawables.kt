/*
 * Maps the campaign rows' icon names to drawable resource ids.
 */
package res

import com.m3.webinar.R

/**
 * Icons of the campaign rows.
 */
object Drawables {
    val POINT_ICON = R.drawable.ic_point
    val COUPON_ICON = R.drawable.ic_status_up
}
