/*
 * Carries a full replacement list of one-point items, not a change to merge.
 */
package app.onepoint

import app.core.Action

sealed class OnePointAction : Action {
    data class UpdateItems(val items: List<ActionPoint>) : OnePointAction()
}
