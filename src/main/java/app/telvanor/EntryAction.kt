/*
 * Defines a sealed set of actions for an item list: reload it, replace all items or one by id,
 * toggle loading and request flags, and signal completion.
 */
package app.telvanor

import app.core.Action

sealed class EntryAction : Action {
    data object ReloadItems : EntryAction()
    data class UpdateItems(val items: List<TelvanorItem>): EntryAction()
    data class ChangeLoadingStatus(val isLoading: Boolean): EntryAction()
    data class ChangeAllRequestingStatus(val isRequesting: Boolean): EntryAction()
    /**
     * The item is nullable, so this action can carry no item for the given telvanorId.
     */
    data class UpdateItem(val telvanorId: Int, val item: TelvanorItem?): EntryAction()
    data object EntryAllFinished: EntryAction()
    data class ChangeSingleRequestingStatus(val telvanorId: Int, val isRequesting: Boolean): EntryAction()
}
