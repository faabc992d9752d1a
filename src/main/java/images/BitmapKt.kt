/*
 * Derives the width from the source's aspect ratio and scales with filtering on.
 */
package images

import android.graphics.Bitmap

/**
 * The bitmap scaled to the given height, its width in proportion.
 */
fun resizeBitmap(bitmap: Bitmap, height: Float): Bitmap {
    // For example, 200x100 at height 50 gives a width of 200*50/100 = 100; toInt later drops any
    // fraction.
    val width = bitmap.width * height / bitmap.height
    // coerceAtLeast(1) keeps a tiny result such as 0.4 from becoming a zero-size bitmap, which
    // createScaledBitmap rejects.
    return Bitmap.createScaledBitmap(bitmap, width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1), true)
}
