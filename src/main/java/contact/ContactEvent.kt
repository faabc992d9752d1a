/*
 * Outcomes the action creator emits and the store observes, one subtype each.
 */
package contact

import app.core.Action

sealed class ContactEvent: Action {
    data class ChangeProgressStatus(val isProgress: Boolean): ContactEvent()
    data object Finish : ContactEvent()
    data class OccurredException(val exception: Exception): ContactEvent()
}
