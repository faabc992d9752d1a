/*
 * Returns this view's rectangle in screen coordinates, from its on-screen top-left plus its
 * current width and height.
 */
package app.ui.ext

import android.graphics.Rect
import android.view.View

fun View.boundsOnScreen(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(
        location[0],
        location[1],
        location[0] + width,
        location[1] + height
    )
}
