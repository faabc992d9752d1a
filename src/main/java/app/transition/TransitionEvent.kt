/*
 * Actions that drive transition state: a transition toward a destination, an exception,
 * completion, and toggling automatic transitions.
 */
package app.transition

import app.core.Action

/**
 * Transition Event。
 */
sealed class TransitionEvent : Action {
    data class Occurred(val destination: TransitionDestination) : TransitionEvent()
    data class OccurredException(val exception: Exception) : TransitionEvent()
    data object Completed : TransitionEvent()
    data class UpdateAutoTransitionable(val autoTransitionable: Boolean) : TransitionEvent()
}
