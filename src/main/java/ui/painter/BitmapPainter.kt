/*
 * Draws a rectangular region of an ImageBitmap, scaled to the size of the drawing scope. Both
 * setters store their value and return true, so the base Painter never needs a layer for this
 * class, and onDraw passes the stored values to drawImage.
 */
package ui.painter

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * 一个 [Painter]，它以给定的尺寸绘制给定的 [ImageBitmap]。
 */
internal class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    /**
     * Not reassigned in this class, so drawing uses Low quality.
     */
    private var filterQuality: FilterQuality = FilterQuality.Low
    private var colorFilter: ColorFilter? = null
    private var alpha: Float = 1.0f

    init {
        validateSize(srcOffset, srcSize)
    }

    /**
     * require throws IllegalArgumentException if either offset coordinate is negative, or if the
     * source width or height is negative or larger than the image's.
     */
    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize) {
        require(
            srcOffset.x >= 0 &&
                    srcOffset.y >= 0 &&
                    srcSize.width >= 0 &&
                    srcSize.height >= 0 &&
                    srcSize.width <= image.width &&
                    srcSize.height <= image.height
        )
    }

    /**
     * Sized to the source region, not the whole image: srcSize 40x30 gives 40.0 x 30.0.
     */
    override val intrinsicSize = srcSize.toSize()

    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * The destination is the scope size rounded to whole pixels, so 99.6 x 50.4 becomes 100 x 50,
     * and the source pixels are stretched to fill it.
     */
    override fun DrawScope.onDraw() {
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Compares image, region and filter quality but not alpha or color filter, so painters that
     * differ only in those are equal; hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, " +
                "srcSize=$srcSize, filterQuality=$filterQuality)"
    }
}
