package actionpoint

import app.core.Action

/**
 * Actions of the action-point store.
 */
sealed class Settings : Action {
    /** The monthly summaries, from the campaign tab's load. */
    data class ActionPointsUpdated(val items: List<ActionPoint>) : Settings()

    /** The action-point history; null clears it. */
    data class ActionPointEventsUpdated(val items: List<ActionPointItem>?) : Settings()

    data class OccurredException(val exception: Exception) : Settings()
}
