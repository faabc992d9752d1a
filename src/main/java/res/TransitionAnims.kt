/*
 * Enter and exit animation resource ids, used as a pair when a screen opens.
 */
package res

import com.m3.webinar.R

/**
 * Animations of the custom open transition.
 */
object TransitionAnims {
    val enter = R.anim.transition_enter
    val exit = R.anim.transition_exit
}
