/*
 * Each call returns a new CampaignNavigator typed as CampaignNavigation; provide is static for
 * Java.
 */
package modules

import app.campaign.CampaignNavigation
import app.navigation.CampaignNavigator

object CampaignProvider {
    @JvmStatic
    fun provide(module: ActivityModule): CampaignNavigation = CampaignNavigator()
}
