/*
 * Hands out the individual stores held by a StoreContainer, with one method per store. Each method
 * returns the container's matching property without creating, wrapping or caching anything. The
 * class keeps no state of its own, so every call reads only the container passed in. Whether a
 * result is shared or freshly built is decided entirely by how that container produces its
 * properties.
 */
package stores

import actionpoint.ActionPointStore
import app.campaign.model.CampaignStore
import app.network.NetworkStore
import app.notification.NotificationStore
import app.notification.settings.SettingStore
import app.onepoint.OnePointStore
import app.appupdate.AppUpdateStore
import app.container.StoreContainer
import app.tv.TvStore
import app.transition.ScreenTransitionStore
import app.user.UserStore
import app.telvanor.TelvanorStore
import announcement.AnnouncementStore
import auth.AuthStore
import contact.ContactStore
import domain.content.ContentStore
import pickup.PickupStore
import review.ReviewStore
import webinar.customizearea.CustomizeAreaStore

/**
 * Stateless: any instance gives the same results for the same container, so callers can create one
 * freely.
 */
class StoreAccessors {

    /**
     * Passes storeContainer.actionPointStore through unchanged; the other methods follow the same
     * single-property pattern.
     */
    fun provideActionPointStore(storeContainer: StoreContainer): ActionPointStore {
        return storeContainer.actionPointStore
    }

    fun provideAnnouncementStore(storeContainer: StoreContainer): AnnouncementStore {
        return storeContainer.announcementStore
    }

    fun provideAppUpdateStore(storeContainer: StoreContainer): AppUpdateStore {
        return storeContainer.appUpdateStore
    }

    fun provideAuthStore(storeContainer: StoreContainer): AuthStore {
        return storeContainer.authStore
    }

    fun provideCampaignStore(storeContainer: StoreContainer): CampaignStore {
        return storeContainer.campaignStore
    }

    fun provideContactStore(storeContainer: StoreContainer): ContactStore {
        return storeContainer.contactStore
    }

    /**
     * Returns the domain.content store. The HTML content store below shares the simple name
     * ContentStore but comes from a different package.
     */
    fun provideContentStore(storeContainer: StoreContainer): ContentStore {
        return storeContainer.contentStore
    }

    fun provideCustomizeAreaStore(storeContainer: StoreContainer): CustomizeAreaStore {
        return storeContainer.customizeAreaStore
    }

    /**
     * Written with its full package name so it does not clash with the imported
     * domain.content.ContentStore.
     */
    fun provideHtmlContentStore(storeContainer: StoreContainer): htmlcontent.ContentStore {
        return storeContainer.htmlContentStore
    }

    fun provideNetworkStore(storeContainer: StoreContainer): NetworkStore {
        return storeContainer.networkStore
    }

    fun provideNotificationStore(storeContainer: StoreContainer): NotificationStore {
        return storeContainer.notificationStore
    }

    fun provideOnePointStore(storeContainer: StoreContainer): OnePointStore {
        return storeContainer.onePointStore
    }

    fun providePickupStore(storeContainer: StoreContainer): PickupStore {
        return storeContainer.pickupStore
    }

    fun provideReviewStore(storeContainer: StoreContainer): ReviewStore {
        return storeContainer.reviewStore
    }

    fun provideScreenTransitionStore(storeContainer: StoreContainer): ScreenTransitionStore {
        return storeContainer.screenTransitionStore
    }

    fun provideSettingStore(storeContainer: StoreContainer): SettingStore {
        return storeContainer.settingStore
    }

    fun provideTvStore(storeContainer: StoreContainer): TvStore {
        return storeContainer.tvStore
    }

    fun provideUserStore(storeContainer: StoreContainer): UserStore {
        return storeContainer.userStore
    }

    /**
     * Like the rest, a single property read with no fallback; its result is non-null by its
     * declared type.
     */
    fun provideTelvanorStore(storeContainer: StoreContainer): TelvanorStore {
        return storeContainer.telvanorStore
    }
}
