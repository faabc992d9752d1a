package utils

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    /**
     * Density-independent pixels to pixels, at the context's display density.
     */
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
