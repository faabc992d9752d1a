package stores

import app.campaign.model.CampaignStore
import app.container.StoreContainer

/**
 * A static provide that hands the store container to the module's campaign store accessor.
 */
object CampaignStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): CampaignStore =
        module.provideCampaignStore(storeContainer)
}
