/*
 * Shows request results as drawables on a view, and keeps any animatable drawable running only
 * while a lifecycle owner is started. All three request callbacks route to updateDrawable, which
 * stops the old animation, swaps in the new drawable, then applies the started flag again.
 * Lifecycle callbacks flip that flag and apply it. Subclasses supply how the drawable is read and
 * written.
 */
package app.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image.result.ImageResult
import app.image.result.toDrawable
import app.request.RequestLifecycleHook

/**
 * 애니메이션 가능한 뷰 타겟.
 */
internal abstract class AnimatableTarget<T: View> : ViewTarget<T>, RequestLifecycleHook, DefaultLifecycleObserver {
    /**
     * Starts false, so animations stay stopped until onStart runs.
     */
    private var started = false

    // Start animations when the lifecycle owner starts.
    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    // Stop animations when the lifecycle owner stops.
    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun onRequestStart(result: ImageResult?) { updateDrawable(result) }
    override fun onSuccess(result: ImageResult?) { updateDrawable(result) }
    override fun onError(result: ImageResult) { updateDrawable(result) }

    /** Update the drawable. */
    protected fun updateDrawable(result: ImageResult?) {
        val drawable = result?.toDrawable(view.resources)
        (getDrawable() as? Animatable)?.let { it.stop() }
        // A null result sets a null drawable, clearing the view.
        setDrawable(drawable)
        updateAnimation()
    }

    protected fun updateAnimation() {
        (getDrawable() as? Animatable)?.apply {
            if (started) start() else stop()
        }
    }

    abstract override fun getDrawable(): Drawable?

    abstract fun setDrawable(drawable: Drawable?)
}
