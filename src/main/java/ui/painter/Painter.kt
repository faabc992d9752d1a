/*
 * Provides the drawing template for painters. draw first records the requested alpha, color filter
 * and layout direction, then narrows the canvas to the requested size and runs the subclass's
 * onDraw inside it. A subclass returns false from a setter to decline that value, and the base
 * class then draws through an offscreen layer whose cached Paint carries it. Each setter runs only
 * when its value changes.
 */
package ui.painter

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * [Painter] 是绘制可拖放可绘制对象（例如位图或矢量图）的绘制代码的抽象。
 */
abstract class Painter {
    /**
     * Created on first need and reused; useLayer decides whether drawing goes through saveLayer
     * with it.
     */
    private var layer: Paint? = null
    private var useLayer = false

    private var alpha: Float = DefaultAlpha
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private val drawCallback: DrawScope.() -> Unit = { onDraw() }

    abstract val intrinsicSize: Size

    /**
     * 以给定的尺寸、透明度和颜色过滤器绘制内容
     */
    fun DrawScope.draw(
        drawSize: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        applyAlpha(alpha)
        applyColorFilter(colorFilter)
        applyLayoutDirection(layoutDirection)
        // 保存画布以限制绘制区域
        rectClipHelper(size, drawSize, drawCallback)
    }

    /**
     * 在设置一个 ColorFilter 时的回调，如果实现者觉得无法处理它，将返回 false 表示它未被消耗
     * @return 如果颜色过滤器已应用则返回true，否则返回false
     */
    protected abstract fun setColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * 在设置了 Alpha 值时，如果实现遇到无法处理 alpha 的情况（例如，它已经在内部存储了一个经过 alpha 处理的图像）则返回false
     * @param alpha 从 0.0（完全透明）到1.0（完全不透明）的不透明度
     * @return 如果alpha值已应用则返回true，否则返回false
     */
    protected abstract fun setAlpha(alpha: Float): Boolean

    /**
     * 在给定的 DrawScope 内绘制内容
     */
    protected abstract fun DrawScope.onDraw()

    /**
     * 实现者可以选择通过返回 true 来处理布局方向，并对已更新的 layoutDirection 做出反应
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection): Boolean = false

    private fun DrawScope.rectClipHelper(
        canvasSize: Size,
        paintSize: Size,
        block: DrawScope.() -> Unit
    ) {
        // Insets right and bottom by the size difference, leaving a drawSize area at the top left:
        // a 200x100 canvas with drawSize 150x80 is inset by 50 and 20.
        val right = canvasSize.width - paintSize.width
        val bottom = canvasSize.height - paintSize.height
        // 将画布缩小到绘制尺寸
        drawContext.transform.inset(0.0f, 0.0f, right, bottom)
        try {
            // 当 alpha 值或绘制尺寸不大于 0 时跳过绘制
            if (alpha > 0.0f && paintSize.width > 0.0f && paintSize.height > 0.0f) {
                // The layer's Paint applies its alpha and color filter to everything onDraw drew
                // when restore composites the layer.
                if (useLayer) {
                    val paint = obtainPaint()

                    try {
                        drawContext.canvas.saveLayer(
                            Rect(0.0f, 0.0f, paintSize.width, paintSize.height),
                            paint
                        )
                        block()
                    } finally {
                        drawContext.canvas.restore()
                    }
                } else {
                    block()
                }
            }
        } finally {
            // Negates the same insets inside finally, so the caller's transform comes back even if
            // onDraw throws.
            drawContext.transform.inset(-0.0f, -0.0f, -right, -bottom)
        }
    }

    // 返回缓存的图层 Paint，没有时创建一个
    private fun obtainPaint(): Paint {
        var target = layer
        if (target == null) {
            target = Paint()
            layer = target
        }
        return target
    }

    /**
     * When a declined alpha changes, 1.0 clears the layer's alpha and turns the layer off, and any
     * other value sets it on the Paint and turns the layer on. this.alpha is stored either way, so
     * an alpha of 0 skips drawing.
     */
    private fun applyAlpha(alpha: Float) {
        if (this.alpha == alpha) return

        // 如果当前实现不处理 alpha 值，我们需要创建一个图层并设置 alpha 值
        if (!setAlpha(alpha)) {
            if (alpha == DefaultAlpha) {
                layer?.alpha = alpha
                useLayer = false
            } else {
                obtainPaint().alpha = alpha
                useLayer = true
            }
        }
        this.alpha = alpha
    }

    private fun applyColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter == colorFilter) return

        // 如果当前实现不处理 ColorFilter，我们需要创建一个图层并应用颜色过滤器
        if (!setColorFilter(colorFilter)) {
            // A non-null filter is set on the Paint and turns the layer on, while null clears the
            // filter and turns the layer off.
            if (colorFilter != null) {
                obtainPaint().colorFilter = colorFilter
                useLayer = true
            } else {
                layer?.colorFilter = null
                useLayer = false
            }
        }
        this.colorFilter = colorFilter
    }

    private fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection == layoutDirection) return
        // The returned flag is not used; the new direction is stored either way.
        onLayoutDirectionChanged(layoutDirection)
        this.layoutDirection = layoutDirection
    }
}
