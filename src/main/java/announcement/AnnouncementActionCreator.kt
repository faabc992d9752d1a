package announcement

import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnnouncementActionCreator(
  private val dispatcher: EventDispatcher,
  private val coroutineScope: CoroutineScope,
  private val announcementRepository: AnnouncementRepository
) {

  fun loadInitializeData() {
    // Collection lasts until the flow completes or coroutineScope is cancelled. Calling this again
    // starts a second collector.
    coroutineScope.launch {
      // Forward every announcement from the repository to the store as the public item
      announcementRepository.getAnnouncement().collect { item ->
        dispatcher.emit(AnnouncementAction.UpdatePublicItem(item))
      }
    }
  }

}
