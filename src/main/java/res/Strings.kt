/*
 * The string resource id of a campaign row's point count.
 */
package res

import com.m3.webinar.R

/**
 * Texts of the campaign rows.
 */
object Strings {
    val POINT_COUNT = R.string.point_count
}
