package app.logging

import image.Image
import image.ImageSize

/**
 * An [ImageFilter] implementation that accepts images whose width and height both exceed a threshold.
 *
 * @property logger The [Logger] instance passed on when checking whether the filter is enabled.
 */
private class ImageSizeFilter(private val logger: Logger?) : ImageFilter {

    companion object {
        // Images with both width and height greater than this value are considered "large".
        private const val LARGE_IMAGE_MIN_SIZE = 100
    }

    /**
     * Checks if the filter is enabled for the provided [logger].
     *
     * @return `true` if the filter is enabled, `false` otherwise.
     */
    override fun isEnabled(): Boolean = FilterAvailability.isEnabled(logger)

    /**
     * Determines if an [Image] is considered "large" based on its dimensions.
     *
     * An image is large if both its width and height are greater than [LARGE_IMAGE_MIN_SIZE].
     * A dimension that is not known counts as greater.
     *
     * @param image The [Image] to check.
     * @return `true` if the image is large, `false` otherwise.
     */
    override fun isLarge(image: Image): Boolean {
        val width = image.width
        val height = image.height
        // A width that is not Known becomes Int.MAX_VALUE and always passes. The comparison is
        // strict, so a Known width of 100 fails and 101 passes.
        if ((if (width is ImageSize.Known) width.value else Int.MAX_VALUE) > LARGE_IMAGE_MIN_SIZE) {
            // Height gets the same treatment, so an image with both dimensions unknown always
            // counts as large.
            if ((if (height is ImageSize.Known) height.value else Int.MAX_VALUE) > LARGE_IMAGE_MIN_SIZE) {
                return true
            }
        }
        return false
    }
}
