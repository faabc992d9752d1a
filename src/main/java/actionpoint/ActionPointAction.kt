/*
 * Actions the action-point store listens for. Each one carries the new value of one store field,
 * or an error to pass on to the store's error flow.
 */
package actionpoint

import app.core.Action

/**
 * Actions of the action-point store.
 */
sealed class ActionPointAction : Action {
    /** The monthly summaries, from the campaign tab's load. */
    data class ActionPointsUpdated(val items: List<ActionPoint>) : ActionPointAction()

    /** The action-point history; null clears it. */
    data class ActionPointEventsUpdated(val items: List<ActionPointItem>?) : ActionPointAction()

    data class OccurredException(val exception: Exception) : ActionPointAction()
}
