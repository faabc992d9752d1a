/*
 * Opening reuses the app's own enter and exit animations, and closing uses the platform's built-in
 * left and right slides.
 */
package uianim

import com.m3.webinar.R

/**
 * The app's open transition and its closing slide, for screens opened outside the app's own
 * activities.
 */
object TransitionAnims {
    val openEnter = R.anim.transition_enter
    val openExit = R.anim.transition_exit
    val closeEnter = android.R.anim.slide_in_left
    val closeExit = android.R.anim.slide_out_right
}
