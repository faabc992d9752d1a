/*
 * Holds window bounds together with a display density as a value type. The Rect constructor wraps
 * the bounds in A2.a_2 before storing them, and getBounds reads a Rect back out. Equality and
 * hashCode both combine the stored bounds with the density.
 */
package window.metrics

import android.graphics.Rect

public class WindowMetrics constructor(private val _bounds: A2.a_2, private val density: Float) {

    public constructor(bounds: Rect, density: Float) : this(A2.a_2(bounds), density)

    public fun getBounds(): Rect = _bounds.a()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != WindowMetrics::class.java) {
            return false
        }
        val metrics: WindowMetrics = other as WindowMetrics
        if (this._bounds != metrics._bounds) {
            return false
        }
        return (this.density == metrics.density)
    }

    override fun hashCode(): Int {
        var code = this._bounds.hashCode()
        // Folds in the density's bit pattern after multiplying the bounds hash by 31.
        code = this.density.toBits() + (code * 31)
        return code
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=${this._bounds}, density=${this.density})"
    }
}
