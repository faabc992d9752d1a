/*
 * Builds every store once and gives them all one dispatcher and one scope, so an action reaches
 * every store that observes its class. NetworkStore is the exception: it takes no dispatcher and
 * reads connection state from the repository instead. Other code reaches the stores through these
 * properties.
 */
package app.container

import actionpoint.ActionPointStore
import announcement.AnnouncementStore
import app.appupdate.AppUpdateStore
import app.campaign.model.CampaignStore
import app.core.EventDispatcher
import app.network.ConnectionStateRepository
import app.network.NetworkStore
import app.notification.NotificationStore
import app.notification.settings.SettingStore
import app.onepoint.OnePointStore
import app.telvanor.TelvanorStore
import app.transition.ScreenTransitionStore
import app.tv.TvStore
import app.user.UserStore
import auth.AuthStore
import contact.ContactStore
import domain.content.ContentStore
import kotlinx.coroutines.CoroutineScope
import pickup.PickupStore
import review.ReviewStore
import webinar.customizearea.CustomizeAreaStore

/**
 * Holds one of each store. They are all created here, at once, because the dispatcher keeps no
 * past actions: a store created later would miss what was emitted before it.
 */
class StoreContainer(
    dispatcher: EventDispatcher,
    coroutineScope: CoroutineScope,
    connectionStateRepository: ConnectionStateRepository,
) {
    /**
     * Property initializers run in declaration order. Each store's init launches its collectors on
     * coroutineScope, and a collector receives actions only once the scope's dispatcher has
     * started it.
     */
    val actionPointStore = ActionPointStore(dispatcher, coroutineScope)
    val announcementStore = AnnouncementStore(dispatcher, coroutineScope)
    val appUpdateStore = AppUpdateStore(dispatcher, coroutineScope)
    val authStore = AuthStore(dispatcher, coroutineScope)
    val campaignStore = CampaignStore(dispatcher, coroutineScope)
    val contactStore = ContactStore(dispatcher, coroutineScope)
    val contentStore = ContentStore(dispatcher, coroutineScope)
    val customizeAreaStore = CustomizeAreaStore(dispatcher, coroutineScope)
    /**
     * Written in full because the simple name ContentStore already refers to the imported
     * domain.content.ContentStore.
     */
    val htmlContentStore = htmlcontent.ContentStore(dispatcher, coroutineScope)
    /**
     * Its arguments come in a different order from the other stores: the scope first, then the
     * repository.
     */
    val networkStore = NetworkStore(coroutineScope, connectionStateRepository)
    val notificationStore = NotificationStore(dispatcher, coroutineScope)
    val onePointStore = OnePointStore(dispatcher, coroutineScope)
    val pickupStore = PickupStore(dispatcher, coroutineScope)
    val reviewStore = ReviewStore(dispatcher, coroutineScope)
    val screenTransitionStore = ScreenTransitionStore(dispatcher, coroutineScope)
    val settingStore = SettingStore(dispatcher, coroutineScope)
    val tvStore = TvStore(dispatcher, coroutineScope)
    val userStore = UserStore(dispatcher, coroutineScope)
    val telvanorStore = TelvanorStore(dispatcher, coroutineScope)
}
