/*
 * Converts between pixels and density-independent pixels for layout code. Window size comes from
 * the window manager's current metrics on Android 11 and later, and from the resources' display
 * metrics before that.
 */
package utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Size
import android.util.TypedValue

object DisplayUtils {
    /**
     * Density-independent pixels to pixels, at the context's display density.
     */
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * The activity window's current size in density-independent pixels.
     */
    fun currentWindowMetrics(activity: Activity): Size {
        // The density is read once and serves both branches.
        val density = activity.resources.displayMetrics.density
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = activity.windowManager.currentWindowMetrics.bounds
            // Dividing and then truncating means a width of 1080 pixels at density 2.75 gives 392,
            // since 392.7 is rounded down.
            Size((bounds.width() / density).toInt(), (bounds.height() / density).toInt())
        } else {
            val metrics = activity.resources.displayMetrics
            Size((metrics.widthPixels / density).toInt(), (metrics.heightPixels / density).toInt())
        }
    }
}
