/*
 * Binds the animatable target to an ImageView, reading and writing the view's drawable directly.
 * Equality and hash code depend only on the wrapped view, so two targets over the same view are
 * equal.
 */
package app.image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * 이미지 뷰 타겟.
 */
internal open class ImageViewTarget(override val view: ImageView) : AnimatableTarget<ImageView>() {
    override fun getDrawable(): Drawable? = view.drawable
    override fun setDrawable(drawable: Drawable?) = view.setImageDrawable(drawable)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false
        if (view != other.view) return false
        return true
    }

    override fun hashCode(): Int = view.hashCode()

    override fun toString(): String = "ImageViewTarget(view=$view)"
}
