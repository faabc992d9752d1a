package app.image.target

import android.view.View

/**
 * 뷰 타겟.
 * @param T 뷰 타입.
 */
internal interface ViewTarget<out T: View>: ImageRequestCallback {
    /** 뷰. */
    val view: T
}
