/*
 * Exposes the vod layout's generated resource id, an Int, as VOD.
 */
package navigation

import com.m3.webinar.R

/**
 * Layouts of the contents tabs that take theirs through their base class.
 */
object LayoutTypes {
    val VOD = R.layout.vod
}
