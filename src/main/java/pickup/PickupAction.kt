/*
 * Actions the pickup store handles: replacing the item list and setting the loading flag.
 */
package pickup

import app.core.Action

sealed class PickupAction : Action {
  data class UpdateItems(val items: List<PickupItem>) : PickupAction()
  data class ChangeLoadingStatus(val isLoading: Boolean) : PickupAction()
}
