/*
 * Activity extensions that read the theme's action bar height, apply enter and exit animations,
 * and run the Play in-app review flow. The review path chains two tasks: requestReviewFlow first,
 * then launchReviewFlow with the ReviewInfo it yields. onFinish is called once at the end of
 * either branch.
 */
package app.ui.ext

import android.app.Activity
import android.os.Build
import android.util.TypedValue
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import res.TransitionAnims

fun Activity.getActionBarSize(): Int {
    val typedValue = TypedValue()
    // resolveRefs is true, so a theme reference is followed to the final dimension.
    // complexToDimensionPixelSize then turns that packed value into whole pixels for this display.
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    } else {
        // A theme without the attribute yields 0 instead of throwing.
        0
    }
}

/**
 * The same height, for callers that pass the activity.
 */
@JvmName("getActionBarSizeOf")
fun getActionBarSize(activity: Activity): Int = activity.getActionBarSize()

fun Activity.overrideCustomTransition() {
    // From Android 14 the per-activity override API is used. Older versions fall back to
    // overridePendingTransition with the same animations.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            TransitionAnims.enter,
            TransitionAnims.exit
        )
    } else {
        overridePendingTransition(TransitionAnims.enter, TransitionAnims.exit)
    }
}

fun Activity.overrideSlideTransition() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // Registered for the close transition, so it plays when this activity finishes, unlike the
        // open override above.
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    } else {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }
}

/**
 * The same transition, for callers that pass the activity.
 */
@JvmName("overrideSlideTransitionOf")
fun overrideSlideTransition(activity: Activity) = activity.overrideSlideTransition()

fun Activity.requestReview(onFinish: (Boolean) -> Unit) {
    val manager = ReviewManagerFactory.create(this)
    val requestTask = manager.requestReviewFlow()
    // The listener runs when the request finishes, whether it succeeded or not.
    requestTask.addOnCompleteListener { requestResult ->
        onReviewFlowComplete(manager, this, onFinish, requestResult)
    }
}

private fun onReviewFlowComplete(
    manager: ReviewManager,
    activity: Activity,
    onFinish: (Boolean) -> Unit,
    requestResult: Task<ReviewInfo>
) {
    // result may only be read on success, so the failure branch reports false without launching
    // anything.
    if (requestResult.isSuccessful) {
        val flowTask = manager.launchReviewFlow(
            activity,
            requestResult.result
        )
        flowTask.addOnCompleteListener { flowResult ->
            onReviewLaunchComplete(onFinish, flowResult)
        }
    } else {
        onFinish(false)
    }
}

private fun onReviewLaunchComplete(
    onFinish: (Boolean) -> Unit,
    flowResult: Task<Void>
) {
    // Reached once the launch task completes, and reports true to the caller.
    onFinish(true)
}
