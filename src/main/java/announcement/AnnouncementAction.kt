/*
 * Actions the announcement store observes to set its loading flag, public item and item list.
 */
package announcement

import app.core.Action

sealed class AnnouncementAction : Action {
  data class ChangeLoadingStatus(val isLoading: Boolean) : AnnouncementAction()
  data class UpdatePublicItem(val item: AnnouncementItem?) : AnnouncementAction()
  data class UpdateItems(val items: List<AnnouncementItem>) : AnnouncementAction()
}
