/*
 * Actions that the store observes to change its item list and per-site loading flags.
 */
package webinar.customizearea

import app.core.Action

sealed class CustomizeAreaAction : Action {
    /**
     * Keys name the sites whose items get replaced.
     */
    data class UpdateItems(val items: Map<DisplaySite, List<CustomizeAreaItem>>) : CustomizeAreaAction()
    data class RemoveItem(val id: Int) : CustomizeAreaAction()
    data object Clear : CustomizeAreaAction()
    data class ChangeLoadingStatus(val isLoading: Boolean, val displaySite: DisplaySite) : CustomizeAreaAction()
}
