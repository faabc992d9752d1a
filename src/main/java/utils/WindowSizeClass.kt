package utils

import android.app.Activity

// Number of columns for the current window width
fun widthClass(activity: Activity): Int {
    val bounds = DisplayUtils.currentWindowMetrics(activity)
    val width = bounds.width
    // Columns by width: below 600 gives 1, 600 to 899 gives 2, wider gives 3; 750 gives 2.
    return when {
        width < 600 -> 1
        width < 900 -> 2
        else -> 3
    }
}
